/*
 * Runs the proxies against a live database, checking row counts from inserts, updates and filtered
 * listings.
 */
package misaRo.dao;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class SecurityDAOTest {
	@Test
	public void proyectos() throws Exception {
		ProyectoDAO proyectos = SecurityDAO.crear(ProyectoDAO.class);
		proyectos.crearProyecto("Portal", "/p");
		assertEquals(1, proyectos.validarNombreProyecto("Portal", "/q", 1));
		// asignarDetalle returns its first row, whose id_detalle feeds a deactivation expected to
		// change one row.
		assertEquals(1, proyectos.desactivarDetalle(proyectos.asignarDetalle(1, 2).getInt("id_detalle")));
		// A string filter with four arguments takes the paged path; a null order sorts by the
		// first column.
		assertEquals(1, proyectos.listarDetalle("{id_tipo_usuario: 2, estado: 0}", 1, 10, null).getInt("cantidadRegistros"));
	}

	@Test
	public void usuarios() throws Exception {
		UsuarioDAO usuarios = SecurityDAO.crear(UsuarioDAO.class);
		usuarios.crearUsuario("1", "Ana", "ana@mail");
		assertEquals(1, usuarios.cantidadRegistros(new JSONObject("{nombre: 'A%'}")));
		usuarios.asignarProyectoUsuario(1, 1);
		assertEquals(1, usuarios.listarUsuarioDetalle("{id_usuario: 1}", 1, 10, "estado").getInt("cantidadRegistros"));
	}
}
