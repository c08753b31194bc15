/*
 * Bundles machining figures: ap and fn, vc and rpm ranges, removal rate, number of passes, pass
 * time, power and roughness. The String constructor parses text and delegates to the numeric one,
 * which only stores the values. After construction, only the public tempoPasse, tempoVida and
 * fluidoDeCorte can change.
 */
package velraRix;

public class TecnologiaDeUsinagem
{
	public double tempoPasse, tempoVida;
	public boolean fluidoDeCorte = true;	// Flag que indica se a usinagem é com fluido de corte ou a seco.
	
	private int taxaRemocao, numPasses, rpm_max, rpm_min, vc_max, vc_min;
	private double potencia, rugosidade, ap, fn;
	
	/**
	 * This form takes rpm_max before rpm_min, while the numeric form takes rpm_min first; the
	 * delegating call reorders them.
	 */
	public TecnologiaDeUsinagem(double ap, double fn, String vc_min, String vc_max, String rpm_max, String rpm_min, String taxaRemocao,
						String numPasses, String tempoPasse, String potencia, String rugosidade)
	{
		// A null vc_max or rpm_max falls back to its minimum, so vc_min "180" with vc_max null
		// gives a 180–180 range. Any other null or non-numeric string throws: parseInt throws
		// NumberFormatException, and parseDouble(null) throws NullPointerException.
		this(ap, fn, Integer.parseInt(vc_min), (vc_max==null)?Integer.parseInt(vc_min):Integer.parseInt(vc_max),
				Integer.parseInt(rpm_min), (rpm_max==null)?Integer.parseInt(rpm_min):Integer.parseInt(rpm_max),
				Integer.parseInt(taxaRemocao), Integer.parseInt(numPasses), Double.parseDouble(tempoPasse),
				Double.parseDouble(potencia), Double.parseDouble(rugosidade));
	}
	
	public TecnologiaDeUsinagem(double ap, double fn, int vc_min, int vc_max, int rpm_min, int rpm_max, int taxaRemocao,
								int numPasses, double tempoPasse, double potencia, double rugosidade)
	{
		this.ap = ap;
		this.fn = fn;
		this.vc_min = vc_min;
		this.vc_max = vc_max;
		this.rpm_min = rpm_min;
		this.rpm_max = rpm_max;
		this.taxaRemocao = taxaRemocao;
		this.numPasses = numPasses;
		this.tempoPasse = tempoPasse;
		this.potencia = potencia;
		this.rugosidade = rugosidade;
	}
	
	public double getAp() {
		return ap;
	}
	
	public double getFn() {
		return fn;
	}
	
	public int getNumPasses() {
		return numPasses;
	}
	
	public double getPotencia() {
		return potencia;
	}
	
	public int getRpm_max() {
		return rpm_max;
	}
	
	public int getRpm_min() {
		return rpm_min;
	}
	
	public double getRugosidade() {
		return rugosidade;
	}
	
	public int getTaxaRemocao() {
		return taxaRemocao;
	}
	
	public double getTempoPasse() {
		return tempoPasse;
	}
	
	public int getVc_max() {
		return vc_max;
	}
	
	public int getVc_min() {
		return vc_min;
	}
	
	public String toString()
	{
		return "Ap: "+ap+", Fn: "+fn+", Vc_min: "+vc_min+", Vc_max: "+vc_max+", RPM_min: "+rpm_min+", RPM_max: "+rpm_max+
					", Taxa_remoção: "+taxaRemocao+", Num_passes: "+numPasses+", Tempo_passes: "+tempoPasse+", Potência: "+potencia+
					", Rugosidade: " + rugosidade;
	}
}
