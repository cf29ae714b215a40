/*
 * Holds the database name as a shared compile-time string constant.
 */
package misaRo.utilities;

public class GeneralVariables {

	public static final String nameDB = "security";
	
}
