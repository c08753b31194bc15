// Stand-in for the callalinServlet servlet host, for runs and tests on this machine: one HTTP
// server on port 8080 with its two servlets. combdservlet runs the SQL it is sent on an in-memory
// H2 copy of the tool database (src/main/resources/ferramentas.sql); comhttpservlet does not
// contact the URL it is sent but computes the cutting data from the form with textbook formulas.
// Requests and answers are serialized Java objects, as comHttp.RequisitorHttp sends and reads them.
package callalinServlet;

import callalin.TabelaDeResultado;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

public class Servidor
{
	private static HttpServer servidor;
	private static Connection banco;

	public static void main(String[] args) throws Exception
	{
		inicia();
		System.out.println("callalinServlet em http://localhost:8080/callalinServlet/ (combdservlet, comhttpservlet)");
	}

	public static synchronized void inicia() throws Exception
	{
		banco = DriverManager.getConnection("jdbc:h2:mem:ferramentas;MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:/ferramentas.sql'");
		servidor = HttpServer.create(new InetSocketAddress(8080), 100);
		servidor.createContext("/callalinServlet/combdservlet", t -> responde(t, true));
		servidor.createContext("/callalinServlet/comhttpservlet", t -> responde(t, false));
		servidor.start();
	}

	public static synchronized void para() throws Exception
	{
		servidor.stop(0);
		banco.close();
	}

	/**
	 * Reads the two objects of the request and answers the servlet's result, or 400 when the
	 * request cannot be served.
	 */
	private static void responde(HttpExchange t, boolean consulta)
	{
		try(t)
		{
			Object resposta;
			try
			{
				ObjectInputStream in = new ObjectInputStream(t.getRequestBody());
				in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;java.math.*;java.sql.*;callalin.*;!*"));
				Object primeiro = in.readObject(), segundo = in.readObject();
				resposta = consulta ? consulta((String) primeiro, (Object[]) segundo) : condicaoDeUsinagem((Properties) segundo);
			}catch(Exception e){t.sendResponseHeaders(400, -1); return;}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try(ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(resposta); }
			t.sendResponseHeaders(200, bytes.size());
			try(OutputStream out = t.getResponseBody()) { bytes.writeTo(out); }
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * combdservlet: an empty result has no rows array.
	 */
	private static synchronized TabelaDeResultado consulta(String sql, Object[] parametros) throws Exception
	{
		try(PreparedStatement ps = banco.prepareStatement(sql))
		{
			for(int i = 0; i < parametros.length; i++)
				ps.setObject(i + 1, parametros[i]);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			String[] colunas = new String[md.getColumnCount()], classes = new String[colunas.length];
			for(int c = 0; c < colunas.length; c++)
			{
				colunas[c] = md.getColumnLabel(c + 1);
				classes[c] = md.getColumnClassName(c + 1);
			}
			ArrayList<Object[]> linhas = new ArrayList<>();
			while(rs.next())
			{
				Object[] linha = new Object[colunas.length];
				for(int c = 0; c < linha.length; c++)
					linha[c] = rs.getObject(c + 1);
				linhas.add(linha);
			}
			return new TabelaDeResultado(colunas, classes, linhas.isEmpty() ? null : linhas.toArray(new Object[0][]));
		}
	}

	/**
	 * comhttpservlet: cutting speed from the steel's carbon (AISI 10xx), the grade's ISO number
	 * (GC4025 gives 25) and Taylor's tool life law; spindle speeds at both diameters capped at
	 * txtMaxn; removal rate, time per pass and power at the mean diameter; roughness from feed and
	 * nose radius (half the insert size for round inserts).
	 */
	static Properties condicaoDeUsinagem(Properties f)
	{
		String material = f.getProperty("cboMaterial");
		double carbono = Integer.parseInt(material.substring(material.length() - 2)) / 100.0;
		int iso = Integer.parseInt(f.getProperty("cboGrade").replaceAll("\\D", "")) % 100;
		boolean redonda = num(f, "optTurning") == 1;
		double fn = num(f, "txtfn"), ap = num(f, "txtap"), dmin = num(f, "txtdmin"), dmax = num(f, "txtdmax");
		double krOuIC = num(f, "txtKriC"), maxn = num(f, "txtMaxn");
		double vc = (400 - 400 * carbono) * (1.25 - iso / 100.0) * Math.pow(15 / num(f, "txtt"), 0.25);
		double nMin = Math.min(1000 * vc / (Math.PI * dmin), maxn), nMax = Math.min(1000 * vc / (Math.PI * dmax), maxn);
		double dm = (dmin + dmax) / 2, nm = Math.min(1000 * vc / (Math.PI * dm), maxn), vcm = Math.PI * dm * nm / 1000;
		double hm = redonda ? fn * Math.sqrt(ap / krOuIC) : fn * Math.sin(Math.toRadians(krOuIC));
		double kc = (1500 + 800 * carbono) * Math.pow(hm, -0.25);
		double re = redonda ? krOuIC / 2 : num(f, "txtre");
		Properties r = new Properties();
		r.setProperty("lblVcStartStop", Math.round(Math.PI * dmin * nMin / 1000) + " - " + Math.round(Math.PI * dmax * nMax / 1000));
		r.setProperty("lbln", Math.round(nMin) + " - " + Math.round(nMax));
		r.setProperty("txtnap", String.valueOf(Math.max(1, (long) Math.ceil((dmax - dmin) / 2 / ap))));
		r.setProperty("lblQ", String.valueOf(Math.round(vcm * ap * fn)));
		r.setProperty("lblTc", String.format(Locale.ROOT, "%.3f", num(f, "txtlz") / (fn * nm)));
		r.setProperty("lblPc", String.format(Locale.ROOT, "%.3f", vcm * ap * fn * kc / 60000));
		r.setProperty("lblRa", String.format(Locale.ROOT, "%.3f", 1000 * fn * fn / (32 * re)));
		return r;
	}

	private static double num(Properties f, String campo)
	{
		return Double.parseDouble(f.getProperty(campo));
	}
}
