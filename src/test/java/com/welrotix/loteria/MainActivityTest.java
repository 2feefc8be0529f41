/*
 * Robolectric tests that drive MainActivity against a ServicioLoteria HTTP server running in the
 * same JVM. arrancar starts a server for a given draw, routes HTTP to it through proxy properties
 * and builds the activity. pulsar and consultar type a number, click and then poll with esperar
 * until a toast or a started activity appears. parar runs after each test, and mid-test it makes
 * the service unreachable.
 */
package com.welrotix.loteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.ServicioLoteria;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** A draw under way: the last 5º Premio is not drawn yet. */
	private static final int[] SORTEO = { 12345, 22222, 33333, 44444, 45555, 50001, 50002, 50003,
			50004, 50005, 50006, 50007, -1 };

	/**
	 * With every number at -1, ServicioLoteria answers status 0, which the app reports as
	 * "Concurso no iniciado".
	 */
	private static final int[] NO_INICIADO = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

	private ServicioLoteria servicio;

	private ActivityController<MainActivity> controlador;

	/** Starts the stand-in service with the given draw, points the app at it and starts the app. */
	private MainActivity arrancar(int[] sorteo) throws IOException {
		// Stopping first lets one test call arrancar several times without leaving the earlier
		// server running.
		parar();
		servicio = new ServicioLoteria(sorteo);
		// These JVM-wide properties send the app's http requests to the local server's port,
		// whatever host the URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servicio.getPort()));
		controlador = Robolectric.buildActivity(MainActivity.class).setup();
		return controlador.get();
	}

	@After
	public void parar() {
		if (servicio != null) {
			servicio.stop();
			servicio = null;
		}
	}

	/** Lets the request run on its background thread and its answer reach the UI thread. */
	private static void esperar(BooleanSupplier hecho) throws InterruptedException {
		// Gives up silently after 1000 rounds of 10 ms, about ten seconds; the assertions that
		// follow then fail instead.
		for (int i = 0; i < 1000 && !hecho.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Idling the main looper runs what the background request posted back to the UI
			// thread.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private MainActivity consultar(int[] sorteo, String numero) throws Exception {
		MainActivity actividad = arrancar(sorteo);
		pulsar(actividad, numero);
		return actividad;
	}

	/** Types the number on the Consulta page, presses its button and waits for the answer. */
	private void pulsar(MainActivity actividad, String numero) throws Exception {
		// Counting toasts before the click lets a new toast end the wait even when its text
		// repeats the last one.
		int avisos = ShadowToast.shownToastCount();
		((EditText) actividad.findViewById(R.id.editText1)).setText(numero);
		actividad.findViewById(R.id.button1).performClick();
		esperar(() -> ShadowToast.shownToastCount() > avisos
				|| shadowOf(actividad).peekNextStartedActivity() != null);
	}

	@Test
	public void muestraLasDosSecciones() throws Exception {
		MainActivity actividad = arrancar(SORTEO);
		ViewPager pager = actividad.findViewById(R.id.pager);
		assertEquals("Consulta", pager.getAdapter().getPageTitle(0));
		assertEquals("Resumen", pager.getAdapter().getPageTitle(1));
		assertNotNull(actividad.findViewById(R.id.editText1));
		assertNotNull(actividad.findViewById(R.id.listPremios));
	}

	@Test
	public void unBoletoPremiadoAbreElPremio() throws Exception {
		// 22222 is the second number in SORTEO, so the server answers with the second prize,
		// 125000.
		Intent intento = shadowOf(consultar(SORTEO, "22222")).getNextStartedActivity();
		assertEquals(PremiadoActividad.class.getName(), intento.getComponent().getClassName());
		assertEquals(125000, intento.getIntExtra(Utils.premio, 0));
	}

	@Test
	public void losDemasBoletosAvisan() throws Exception {
		// An empty number fails the server's \d{1,5} check, so it answers error 1.
		MainActivity actividad = consultar(SORTEO, "");
		assertEquals("Concurso no iniciado/Error", ShadowToast.getTextOfLatestToast());
		pulsar(actividad, "54321");
		assertEquals("Boleto no premiado", ShadowToast.getTextOfLatestToast());
		// With the server stopped, the request gets no answer and the same error toast is
		// expected.
		parar();
		pulsar(actividad, "12345");
		assertEquals("Concurso no iniciado/Error", ShadowToast.getTextOfLatestToast());
		// All -1 gives error 0 with status 0, a different message from the error case.
		consultar(NO_INICIADO, "12345");
		assertEquals("Concurso no iniciado", ShadowToast.getTextOfLatestToast());
		// Six digits also fail the \d{1,5} check.
		consultar(SORTEO, "123456");
		assertEquals("Concurso no iniciado/Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unaRespuestaQueLlegaTrasGirarLaPantallaNoRompe() throws Exception {
		MainActivity actividad = arrancar(SORTEO);
		((EditText) actividad.findViewById(R.id.editText1)).setText("22222");
		actividad.findViewById(R.id.button1).performClick();
		// Recreating the activity while the request is still pending checks that its late answer
		// does not throw.
		controlador.recreate();
		CountDownLatch hecho = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks in order, so once this countdown runs, any task queued on it
		// before has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(hecho::countDown);
		hecho.await(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void elResumenMuestraLosTrecePremios() throws Exception {
		ListView lista = arrancar(SORTEO).findViewById(R.id.listPremios);
		ListAdapter premios = lista.getAdapter();
		// The summary loads through its own request, so the list fills only once the answer
		// arrives.
		esperar(() -> premios.getCount() == 13);
		String[] ordenes = { "El gordo", "2º Premio", "3º Premio", "4º Premio", "4º Premio",
				"5º Premio", "5º Premio", "5º Premio", "5º Premio", "5º Premio", "5º Premio",
				"5º Premio", "5º Premio" };
		for (int i = 0; i < 13; i++) {
			TextView orden = premios.getView(i, null, lista).findViewById(R.id.txtOrden);
			assertEquals(ordenes[i], orden.getText().toString());
		}
		TextView primero = premios.getView(0, null, lista).findViewById(R.id.txtNumero);
		assertEquals("12345", primero.getText().toString());
		TextView ultimo = premios.getView(12, null, lista).findViewById(R.id.txtNumero);
		// The undrawn last prize, -1 in SORTEO, is shown as dashes.
		assertEquals("--------", ultimo.getText().toString());
	}

}
