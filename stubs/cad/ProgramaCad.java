/*
 * Stand-in for the CAD program that makes the part files the CAPP window opens. It is not that
 * program: it reads a part described as text and writes it as a .cad file, a serialized
 * features.ArmazenadorDeFeatures.
 *
 * The text: a line "UserName=<name>", then one feature a line: the name of a class of package
 * features, then field=value pairs for its public fields (Tipo included); rosca.field=value fills
 * the Rosca of an ODStraight. Blank lines and lines starting with # are skipped.
 *
 * Use: java cad.ProgramaCad <part.txt> <part.cad>
 */
package cad;

import features.ArmazenadorDeFeatures;
import features.Feature;
import features.Rosca;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ProgramaCad {

	public static void main(String[] args) throws Exception {
		ArmazenadorDeFeatures armazenador = leParte(Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8));
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(args[1]))) {
			out.writeObject(armazenador);
		}
		System.out.println(armazenador.countItems() + " features gravadas em " + args[1]);
	}

	public static ArmazenadorDeFeatures leParte(List<String> linhas) throws Exception {
		ArmazenadorDeFeatures armazenador = new ArmazenadorDeFeatures();
		for (String linha : linhas) {
			linha = linha.trim();
			if (linha.isEmpty() || linha.startsWith("#")) continue;
			if (linha.startsWith("UserName=")) {
				armazenador.UserName = linha.substring("UserName=".length());
				continue;
			}
			String[] partes = linha.split("\\s+");
			Feature feature = (Feature) Class.forName("features." + partes[0]).getConstructor().newInstance();
			for (int i = 1; i < partes.length; i++) {
				String campo = partes[i].substring(0, partes[i].indexOf('='));
				String valor = partes[i].substring(partes[i].indexOf('=') + 1);
				Object alvo = feature;
				if (campo.startsWith("rosca.")) {
					Field rosca = feature.getClass().getField("rosca");
					if (rosca.get(feature) == null) rosca.set(feature, new Rosca());
					alvo = rosca.get(feature);
					campo = campo.substring("rosca.".length());
				}
				atribui(alvo, alvo.getClass().getField(campo), valor);
			}
			armazenador.addItem(feature);
		}
		return armazenador;
	}

	private static void atribui(Object alvo, Field campo, String valor) throws IllegalAccessException {
		Class<?> tipo = campo.getType();
		if (tipo == int.class) campo.setInt(alvo, Integer.parseInt(valor));
		else if (tipo == long.class) campo.setLong(alvo, Long.parseLong(valor));
		else if (tipo == double.class) campo.setDouble(alvo, Double.parseDouble(valor));
		else if (tipo == boolean.class) campo.setBoolean(alvo, Boolean.parseBoolean(valor));
		else campo.set(alvo, valor);
	}
}
