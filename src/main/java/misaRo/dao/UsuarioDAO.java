/*
 * Declares the persistence contract for users and their assignments to projects: listings returned
 * as JSON, create, edit, activate, deactivate and delete operations returning an int, and
 * validation checks.
 */
package misaRo.dao;

import org.json.JSONArray;
import org.json.JSONObject;

public interface UsuarioDAO {
	/**
	 * This listing has no ordering argument and returns a bare JSONArray; cantidadRegistros takes
	 * the same JSONObject filter type, so one filter object can serve both calls.
	 */
	public JSONArray listarUsuario(JSONObject filtros, int numeroPagina, int registrosMostrar) throws Exception;
	public int cantidadRegistros(JSONObject filtros) throws Exception;
	
	public int editarUsuario(int idUsuario, String nombre, String correo) throws Exception;
	public int activarUsuario(int idUsuario) throws Exception;
	public int desactivarUsuario(int idUsuario) throws Exception;
	public int crearUsuario(String cedula, String nombre, String correo) throws Exception;
	public int validarUsuario(String correo) throws Exception;
	public int eliminarUsuario(int idUsuario) throws Exception;
	
	public JSONObject listarUsuarioDetalle(String filtros, int numeroPagina, int registrosMostrar, String ordenar) throws Exception;
	public int eliminarUsuarioDetalle(int idUsuarioDetalle) throws Exception;
	public int activarUsuarioDetalle(int idUsuarioDetalle) throws Exception;
	public int desactivarUsuarioDetalle(int idUsuarioDetalle) throws Exception;
	public int asignarProyectoUsuario(int idUsuario, int idProyecto) throws Exception;
	public JSONArray listarProyecto() throws Exception;
	
	public JSONArray listarTipoDeUsuario(int idDetalle, int idProyecto) throws Exception;
	
	public int validarUsuarioDependencia(int idUsuario) throws Exception;
	public int validarNombreUsuario(String nombreUsuario) throws Exception;
	
	public int validarAsignacion(int idUsuarioDetalle) throws Exception;
	/**
	 * Takes a single filter object with no page or ordering arguments, unlike the other listings.
	 */
	public JSONObject listarUsuarioManual(JSONObject filtro) throws Exception;
	
}
