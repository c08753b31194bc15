/*
 * Checks the tool choices of DeterminadorDeFerramenta against a local server, which is started
 * once before all tests and stopped after them. Where a search here finds a mounted tool, that
 * tool comes first with its magazine number, followed by bare catalog tools. A search with no
 * match, or one made while the server is down, gives an empty array rather than null.
 */
package brataNo;

import static org.junit.jupiter.api.Assertions.*;

import callalinServlet.Servidor;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import velraRix.Ferramenta;
import velraRix.FerramentaRosqueamentoInterno;
import velraRix.FerramentaSangramentoExterno;
import velraRix.FerramentaTorneamentoExterno;
import velraRix.FerramentaTorneamentoInterno;
import velraRix.FerramentaUtilizada;

class DeterminadorDeFerramentaTest
{
	/**
	 * Passed for any criterion that a search should ignore.
	 */
	private static final int NSA = DeterminadorDeFerramenta.NAO_SE_APLICA;
	private final DeterminadorDeFerramenta det = new DeterminadorDeFerramenta("http://localhost");

	@BeforeAll
	static void inicia() throws Exception { Servidor.inicia(); }

	@AfterAll
	static void para() throws Exception { Servidor.para(); }

	/**
	 * Turning tools: external ones without a diameter, the mounted pair moved ahead of the one
	 * that leads in query order; internal ones with a diameter, their insert shape read.
	 */
	@Test
	void torneamentoExternoMontadasPrimeiroEInternoComDiametro()
	{
		Ferramenta[] f = det.determinaFerramentaDesbaste(30, NSA, NSA);
		assertEquals(4, f.length);
		assertEquals(3, assertInstanceOf(FerramentaUtilizada.class, f[0]).getNumMagazine());
		assertTrue(f[0].toString().contains("PCLNR 2020K 12"));
		assertTrue(f[1].toString().contains("PCLNL 2525M 12"));
		// Starts at 1 because f[0] is the mounted tool already checked above.
		for(int i = 1; i < f.length; i++)
			assertInstanceOf(FerramentaTorneamentoExterno.class, f[i]);

		f = det.determinaFerramentaAcabamento(NSA, NSA, 30);
		assertEquals(2, f.length);
		for(int i = 0; i < f.length; i++)
			assertEquals('C', assertInstanceOf(FerramentaTorneamentoInterno.class, f[i]).getFormatoPastilha());
	}

	/** Grooving tools, and a search that matches nothing. */
	@Test
	void sangramentoENenhumaCorrespondencia()
	{
		Ferramenta[] f = det.determinaFerramentaSangramento(6.0, 4.0, 45.0, NSA);
		assertEquals(4, f.length);
		assertEquals(7, assertInstanceOf(FerramentaUtilizada.class, f[0]).getNumMagazine());
		for(int i = 1; i < f.length; i++)
			assertInstanceOf(FerramentaSangramentoExterno.class, f[i]);
		// A first value of 0.5 matches no tool, and the answer is an empty array, not null.
		assertEquals(0, det.determinaFerramentaSangramento(0.5, NSA, NSA, NSA).length);
	}

	/** Internal threading tools for a profile, the mounted one first. */
	@Test
	void rosqueamentoInterno()
	{
		Ferramenta[] f = det.determinaFerramentaRosqueamento("VM0", NSA, 30);
		assertEquals(2, f.length);
		assertEquals(9, assertInstanceOf(FerramentaUtilizada.class, f[0]).getNumMagazine());
		assertInstanceOf(FerramentaRosqueamentoInterno.class, f[1]);
	}

	@Test
	void servidorForaDaArraysVazios() throws Exception
	{
		// Stopping the shared server here is undone in the finally block, so tests that run after
		// this one still find it running.
		Servidor.para();
		try
		{
			assertEquals(0, det.determinaFerramentaDesbaste(30, NSA, NSA).length);
			assertEquals(0, det.determinaFerramentaSangramento(6.0, 4.0, 45.0, NSA).length);
			assertEquals(0, det.determinaFerramentaRosqueamento("VM0", NSA, 30).length);
		}finally{Servidor.inicia();}
	}
}
