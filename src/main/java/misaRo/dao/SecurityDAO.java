/*
 * Turns calls on a DAO interface into SQL run through JDBC behind a dynamic proxy. crear loads the
 * statement properties and wraps the interface. Each call then picks its statement from the method
 * name, binds numbered arguments and runs it on a new connection. Calls carrying a JSONObject
 * first argument, or four arguments, become filtered, counted and optionally paged queries, and
 * results come back as JSON.
 */
package misaRo.dao;

import java.lang.reflect.*;
import java.sql.*;
import java.util.*;
import java.util.regex.*;
import misaRo.utilities.GeneralVariables;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ProyectoDAO and UsuarioDAO with the statements of consultas.properties.
 */
public class SecurityDAO implements InvocationHandler {
	/**
	 * Shared by every proxy; each crear call loads the file into it again, overwriting keys of the
	 * same name.
	 */
	private static final Properties consultas = new Properties();

	public static <T> T crear(Class<T> dao) throws Exception {
		consultas.load(SecurityDAO.class.getResourceAsStream("consultas.properties"));
		return dao.cast(Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[] { dao }, new SecurityDAO()));
	}

	public Object invoke(Object proxy, Method metodo, Object[] args) throws Exception {
		// Splits only at the first capital, so asignarProyectoUsuario gives asignar and
		// ProyectoUsuario.
		String[] partes = metodo.getName().split("(?=[A-Z])", 2);
		// A property named after the whole method wins; otherwise the prefix's template gets
		// {tabla} as the rest in snake case, here proyecto_usuario.
		String sql = consultas.getProperty(metodo.getName(), consultas.getProperty(partes[0], "").replace("{tabla}", partes[1].replaceAll("\\B(?=[A-Z])", "_").toLowerCase()));
		List<Object> valores = new ArrayList<>();
		// A ?N mark takes argument N, so ?2 binds args[1]; marks may repeat or be out of order,
		// and values follow their order in the text.
		Matcher marca = Pattern.compile("\\?(\\d+)").matcher(sql);
		while (marca.find())
			valores.add(args[Integer.parseInt(marca.group(1)) - 1]);
		sql = marca.replaceAll("?");
		Class<?> tipo = metodo.getReturnType();
		try (Connection conexion = DriverManager.getConnection(System.getProperty("url", "jdbc:mariadb://localhost/" + GeneralVariables.nameDB + "?user=root"))) {
			// Without a JSONObject first argument or four arguments, the statement runs as
			// written.
			if (args == null || !(args[0] instanceof JSONObject || args.length == 4)) {
				Object salida = ejecutar(conexion, sql, valores);
				// Update counts and list returns go back whole; other returns take the first row,
				// or its n column for an int.
				if (salida instanceof Integer || tipo == JSONArray.class)
					return salida;
				JSONObject fila = ((JSONArray) salida).getJSONObject(0);
				return tipo == int.class ? fila.getInt("n") : fila;
			}
			JSONObject filtros = new JSONObject(args[0].toString());
			sql = " FROM (" + sql + ") t WHERE 1 = 1";
			for (String clave : filtros.keySet()) {
				// Keys lose non-word characters before entering the SQL, while values are bound as
				// LIKE patterns.
				sql += " AND " + clave.replaceAll("\\W", "") + " LIKE ?";
				valores.add(filtros.get(clave));
			}
			int cantidadRegistros = ((JSONArray) ejecutar(conexion, "SELECT COUNT(*) n" + sql, valores)).getJSONObject(0).getInt("n");
			if (tipo == int.class)
				return cantidadRegistros;
			if (args.length > 2) {
				String ordenar = Objects.toString(args.length > 3 ? args[3] : null, "").replaceAll("[^\\w ]", "");
				sql += " ORDER BY " + (ordenar.isBlank() ? "1" : ordenar) + " LIMIT ? OFFSET ?";
				valores.add(args[2]);
				// Pages start at 1: page 3 of size 10 gives OFFSET 20.
				valores.add(((int) args[1] - 1) * (int) args[2]);
			}
			JSONArray datos = (JSONArray) ejecutar(conexion, "SELECT *" + sql, valores);
			return tipo == JSONArray.class ? datos : new JSONObject().put("datos", datos).put("cantidadRegistros", cantidadRegistros);
		}
	}

	private static Object ejecutar(Connection conexion, String sql, List<Object> valores) throws SQLException {
		PreparedStatement sentencia = conexion.prepareStatement(sql);
		for (int i = 0; i < valores.size(); i++)
			sentencia.setObject(i + 1, valores.get(i));
		if (!sentencia.execute())
			return sentencia.getUpdateCount();
		JSONArray filas = new JSONArray();
		ResultSet resultado = sentencia.getResultSet();
		ResultSetMetaData columnas = resultado.getMetaData();
		while (resultado.next()) {
			JSONObject fila = new JSONObject();
			for (int i = 1; i <= columnas.getColumnCount(); i++)
				fila.put(columnas.getColumnLabel(i), resultado.getObject(i));
			filas.put(fila);
		}
		return filas;
	}
}
