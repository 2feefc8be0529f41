// Stand-in for the lottery web service (LoteriaNavidadPremiados?n=...) that Request and
// RequestResumen call, written from those two callers alone. It answers on this machine, from a
// draw that it is given; the JVM's http.proxyHost and http.proxyPort point the app at it.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ServicioLoteria {

	/** Prize per décimo of each of the 13 prizes, in the summary's order. */
	private static final int[] PREMIOS = { 400000, 125000, 50000, 20000, 20000, 6000, 6000, 6000,
			6000, 6000, 6000, 6000, 6000 };

	private final HttpServer server;

	/**
	 * Starts serving on a free port of 127.0.0.1. The draw holds the 13 prize numbers in the
	 * summary's order, -1 for one not drawn yet.
	 */
	public ServicioLoteria(int[] sorteo) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ws/LoteriaNavidadPremiados", exchange -> {
			String n = String.valueOf(exchange.getRequestURI().getRawQuery()).replaceFirst("^n=", "");
			byte[] respuesta = responder(sorteo, n).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, respuesta.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(respuesta);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static String responder(int[] sorteo, String n) {
		int status = 0;
		for (int numero : sorteo) {
			if (numero != -1) {
				status = 1;
			}
		}
		if (n.equals("resumen")) {
			StringBuilder json = new StringBuilder("premios={\"error\":0,\"status\":" + status);
			for (int i = 0; i < sorteo.length; i++) {
				json.append(",\"numero").append(i + 1).append("\":").append(sorteo[i]);
			}
			return json.append("}").toString();
		}
		if (!n.matches("\\d{1,5}")) {
			return "busqueda={\"error\":1,\"status\":" + status + ",\"premio\":0}";
		}
		int premio = 0, buscado = Integer.parseInt(n);
		for (int i = 0; i < sorteo.length; i++) {
			if (sorteo[i] == buscado) {
				premio = PREMIOS[i];
			}
		}
		return "busqueda={\"error\":0,\"status\":" + status + ",\"premio\":" + premio + "}";
	}

}
