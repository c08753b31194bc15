package comHttp;

import callalin.TabelaDeResultado;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Talks to one servlet: each request is an HTTP POST whose body is two serialized objects, and
 * the answer is one serialized object.
 */
public class RequisitorHttp
{
	private String urlDoServlet;

	public RequisitorHttp(String urlDoServlet)
	{
		this.urlDoServlet = urlDoServlet;
	}

	/**
	 * Runs the SQL on the servlet's database, binding the parameters in order. Any failure is
	 * thrown unchecked, so the caller's catch sees it.
	 */
	public TabelaDeResultado requisitaQuery(String sql, Object[] parametros)
	{
		try
		{
			return (TabelaDeResultado) requisita(sql, parametros);
		}catch(Exception e){throw new RuntimeException(e);}
	}

	/**
	 * Has the servlet post the form vars to url and answers the result fields, or null where
	 * there is no answer.
	 */
	public Properties requisitaHttpVars(String url, Properties vars)
	{
		try
		{
			return (Properties) requisita(url, vars);
		}catch(Exception e){return null;}
	}

	private Object requisita(Object primeiro, Object segundo) throws Exception
	{
		HttpURLConnection con = (HttpURLConnection) new URL(urlDoServlet).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		try(ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream()))
		{
			out.writeObject(primeiro);
			out.writeObject(segundo);
		}
		if(con.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new IOException("Resposta " + con.getResponseCode() + " de " + urlDoServlet);
		try(ObjectInputStream in = new ObjectInputStream(con.getInputStream()))
		{
			// Only the classes an answer is made of may be read, as for the .cad files.
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;java.math.*;java.sql.*;callalin.*;!*"));
			return in.readObject();
		}
	}
}
