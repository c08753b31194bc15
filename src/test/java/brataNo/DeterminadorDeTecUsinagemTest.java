package brataNo;

import static org.junit.jupiter.api.Assertions.*;

import callalinServlet.Servidor;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import velraRix.Ferramenta;
import velraRix.FerramentaTorneamento;
import velraRix.FerramentaTorneamentoExterno;
import velraRix.TecnologiaDeUsinagem;

class DeterminadorDeTecUsinagemTest
{
	private static final int NSA = DeterminadorDeFerramenta.NAO_SE_APLICA;
	private final DeterminadorDeFerramenta det = new DeterminadorDeFerramenta("http://localhost");
	private final DeterminadorDeTecUsinagem detTec = new DeterminadorDeTecUsinagem("http://localhost");

	@BeforeAll
	static void inicia() throws Exception { Servidor.inicia(); }

	@AfterAll
	static void para() throws Exception { Servidor.para(); }

	/**
	 * Roughing under a power limit: one result per 0.1 of depth over the tool's whole range (1.0
	 * to 5.4), each under the limit, deeper cuts at lower feeds.
	 */
	@Test
	void desbasteUmaCondicaoPorProfundidadeAbaixoDaPotencia()
	{
		Ferramenta f = det.determinaFerramentaDesbaste(30, NSA, NSA)[0];
		TecnologiaDeUsinagem[] tec = detTec.calculaCondicaoDeUsinagem_TorneamentoDesbaste(5, "1025", f, 50, 60, 60, 5000, 30, 12);
		assertEquals(45, tec.length);
		for(int i = 0; i < tec.length; i++)
		{
			assertEquals(1.0 + 0.1 * i, tec[i].getAp(), 1e-9);
			assertTrue(tec[i].getPotencia() < 12, tec[i].toString());
		}
		assertTrue(tec[44].getFn() < tec[0].getFn());
	}

	/** An internal turning search with a diameter gives tools whose insert shape lets the conditions compute. */
	@Test
	void acabamentoInternoAbaixoDaRugosidade()
	{
		Ferramenta f = det.determinaFerramentaAcabamento(NSA, NSA, 30)[0];
		TecnologiaDeUsinagem[] tec = detTec.calculaCondicaoDeUsinagem_TorneamentoAcabamento(1, "1025", f, 20, 24, 30, 3000, 15, 3.2);
		assertEquals(15, tec.length);
		for(int i = 0; i < tec.length; i++)
			assertTrue(tec[i].getRugosidade() < 3.2, tec[i].toString());
	}

	/**
	 * A tool with no grade makes every request throw in its thread: the caller still returns, each
	 * slot empty. An answer without the result labels, as an error page gives, reads as 9999.
	 */
	@Test
	void falhaNaThreadERespostaSemRotulos() throws Exception
	{
		Ferramenta semClasse = new FerramentaTorneamentoExterno("p", "s", null, 'C', 'R', 80, 0.8, 4.76, 12, 30, 95, 125, 20, 1.0, 1.5, 0.1, 0.15);
		TecnologiaDeUsinagem[][] tec = new TecnologiaDeUsinagem[1][];
		Thread chamador = new Thread(() -> tec[0] = detTec.calculaCondicaoDeUsinagem_TorneamentoDesbaste(5, "1025", semClasse, 50, 60, 60, 5000, 30, 12));
		chamador.setDaemon(true);
		chamador.start();
		chamador.join(10000);
		assertFalse(chamador.isAlive());
		assertEquals(5, tec[0].length);
		for(int i = 0; i < tec[0].length; i++)
			assertNull(tec[0][i]);

		HttpServer paginaDeErro = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		paginaDeErro.createContext("/", t -> {
			t.getRequestBody().readAllBytes();
			ByteArrayOutputStream corpo = new ByteArrayOutputStream();
			try(ObjectOutputStream out = new ObjectOutputStream(corpo)) { out.writeObject(new Properties()); }
			t.sendResponseHeaders(200, corpo.size());
			t.getResponseBody().write(corpo.toByteArray());
			t.close();
		});
		paginaDeErro.start();
		try
		{
			// The fragment mark keeps the appended ":8080/..." out of the request.
			DeterminadorDeTecUsinagem det = new DeterminadorDeTecUsinagem("http://localhost:" + paginaDeErro.getAddress().getPort() + "/#");
			FerramentaTorneamento f = new FerramentaTorneamentoExterno("p", "s", "GC4025", 'C', 'R', 80, 0.8, 4.76, 12, 30, 95, 125, 20, 1.0, 1.5, 0.1, 0.15);
			TecnologiaDeUsinagem t = det.calculaCondicaoDeUsinagem(DeterminadorDeTecUsinagem.TG_PASTILHA_COMUM, 5, "1025", f, 1.0, 0.15, 50, 60, 60, 5000, 30);
			assertEquals(9999, t.getPotencia());
			assertEquals(9999, t.getVc_max());
		}finally{paginaDeErro.stop(0);}
	}

	/**
	 * The threads count themselves and notify while the caller sits between reading the counter
	 * and waiting: the caller must still return. The test holds the counter's lock (taken from a
	 * thread's captured field) until the caller and both threads queue for it.
	 */
	@Test
	@Timeout(30)
	void ultimoNotifyEntreLeituraEEsperaNaoSePerde() throws Exception
	{
		CountDownLatch travado = new CountDownLatch(1), solta = new CountDownLatch(1);
		Vector<Thread> trabalhadores = new Vector<>();
		Ferramenta f = new FerramentaTorneamentoExterno("p", "s", "GC4025", 'C', 'R', 80, 0.8, 4.76, 12, 30, 95, 125, 20, 1.0, 1.5, 0.1, 0.15)
		{
			int vez;
			public double getMax_fn() // in the caller, as it builds each of its two threads
			{
				if(++vez == 2) espera(travado);
				return super.getMax_fn();
			}
			public double getMin_fn() // in each thread, before it counts itself
			{
				trabalhadores.add(Thread.currentThread());
				espera(solta);
				return super.getMin_fn();
			}
		};
		// No server at this URL, so each thread's single request ends at once.
		Thread chamador = new Thread(() -> new DeterminadorDeTecUsinagem("").calculaCondicaoDeUsinagem_TorneamentoDesbaste(5, "1025", f, 50, 60, 60, 5000, 30, 10));
		chamador.setDaemon(true);
		chamador.start();
		while(trabalhadores.isEmpty()) Thread.sleep(1);
		Field campo = trabalhadores.get(0).getClass().getDeclaredField("val$contador");
		campo.setAccessible(true);
		Object contador = campo.get(trabalhadores.get(0));
		synchronized(contador)
		{
			travado.countDown();
			while(chamador.getState() != Thread.State.BLOCKED) Thread.sleep(1);
			solta.countDown();
			while(trabalhadores.size() < 2 || trabalhadores.get(0).getState() != Thread.State.BLOCKED || trabalhadores.get(1).getState() != Thread.State.BLOCKED)
				Thread.sleep(1);
		}
		chamador.join(5000);
		assertFalse(chamador.isAlive());
	}

	private static void espera(CountDownLatch l)
	{
		try { l.await(); } catch(InterruptedException e) { throw new RuntimeException(e); }
	}
}
