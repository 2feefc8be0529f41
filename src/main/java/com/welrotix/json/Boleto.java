package com.welrotix.json;

/**
 * One ticket as the lottery service reports it: its number, its prize, the draw's status and an
 * error code.
 */
public class Boleto {

	private int numero;
	private int premio;
	private int estado;
	private int error;

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public int getPremio() {
		return premio;
	}

	public void setPremio(int premio) {
		this.premio = premio;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

}
