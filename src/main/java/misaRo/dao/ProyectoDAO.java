/*
 * Declares the persistence contract for projects and their details: paged listings that return
 * JSON, create, edit, activate and deactivate operations returning an int, and validation lookups,
 * each able to throw any checked exception.
 */
package misaRo.dao;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ProyectoDAO {
	public JSONObject listarProyecto(JSONObject filtros, int numeroPagina, int registrosMostrar, String ordenar) throws Exception;
	public int editarProyecto(int idProyecto, String nombre, String url) throws Exception;
	public int crearProyecto(String nombre, String url) throws Exception;
	public int activarProyecto(int idProyecto) throws Exception;
	public int desactivarProyecto(int idProyecto) throws Exception;
	
	public JSONObject asignarDetalle(int idProyecto, int idDetalle) throws Exception;
	/**
	 * Unlike listarProyecto, filters arrive here as a String rather than a JSONObject, while the
	 * paging and ordering parameters match.
	 */
	public JSONObject listarDetalle(String filtros, int numeroPagina, int registrosMostrar, String ordenar) throws Exception;
	public int activarDetalle(int idDetalle) throws Exception;
	public int desactivarDetalle(int idDetalle) throws Exception;
	
	public JSONArray listarTipoUsuario(int idProyecto) throws Exception;
	public int eliminarDetalle(int idDetalle) throws Exception;
	public JSONArray validarProyecto(int idProyecto) throws Exception;
	
	/**
	 * The name and URL checks share one signature, so both receive the name, the URL and opcion
	 * together.
	 */
	public int validarNombreProyecto(String nombreProyecto, String url, int opcion) throws Exception;
	public int validarUrlProyecto(String nombreProyecto, String url, int opcion) throws Exception;
	
	public int validarDetalle(int idDetalle) throws Exception;
	public int validarMenuDetalle(int idDetalle) throws Exception;
	
	public int eliminarMenuDetalle(int idDetalleProyectoMenu) throws Exception;
	public int desactivarUsuarioDetalle(int idUsuarioDetalle) throws Exception;
}
