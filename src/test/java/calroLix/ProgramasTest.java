/*
 * Runs two command-line programs against the local server that the class starts before and stops
 * after its tests, and checks only their printed text, captured by saida.
 */
package calroLix;

import static org.junit.jupiter.api.Assertions.*;

import callalinServlet.Servidor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProgramasTest
{
	@BeforeAll
	static void inicia() throws Exception { Servidor.inicia(); }

	@AfterAll
	static void para() throws Exception { Servidor.para(); }

	private static String saida(Runnable programa)
	{
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		// The finally puts the console back even when the program throws, so later tests print
		// normally.
		try { programa.run(); } finally { System.setOut(original); }
		return bytes.toString();
	}

	/** EstudoDeCaso: roughing tools, the first one's magazine, and its conditions per depth. */
	@Test
	void estudoDeCaso()
	{
		String s = saida(() -> EstudoDeCaso.main(new String[]{"http://localhost"}));
		assertTrue(s.contains("A primeira ferramenta está montada no magazine: 3"), s);
		// The -1 limit keeps a trailing empty piece, so pieces minus one counts every line that
		// starts with "Ap: ".
		assertEquals(45, s.split("\nAp: ", -1).length - 1, s);
	}

	/** TesteDeterminacaoDeFerramenta: threading tools, then grooving tools, each list led by a mounted one. */
	@Test
	void testeDeterminacaoDeFerramenta()
	{
		String s = saida(() -> TesteDeterminacaoDeFerramenta.main(new String[]{"http://localhost"}));
		int rosca = s.indexOf("Ferramenta no magazine: 9"), sangramento = s.indexOf("Ferramenta no magazine: 7");
		// indexOf gives -1 for missing text, so this check needs both labels present and the
		// threading list before the grooving one.
		assertTrue(rosca > 0 && sangramento > rosca, s);
		assertTrue(s.contains("PERFIL ROSCA: VM0") && s.contains("LARGURA PASTILHA: 6.0"), s);
	}
}
