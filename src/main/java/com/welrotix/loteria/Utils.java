/*
 * Shared keys for the prize and status extras passed from ConsultaFragment to PremiadoActividad.
 */
package com.welrotix.loteria;

public class Utils {

	public static final String premio = "premio";
	public static final String estado = "estado";

}
