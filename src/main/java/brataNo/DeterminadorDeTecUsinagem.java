/*
 * Computes turning cutting conditions by posting form fields for each candidate depth of cut and
 * feed to a remote calculator, through an HTTP relay, and turning the returned labels into
 * TecnologiaDeUsinagem objects. The two public methods wrap a roughness or power limit in a
 * CalculoDeRestricao and pass it to the threaded search. That search starts one thread per depth
 * of cut, and each thread lowers the feed until the limit holds. The caller then waits on a shared
 * counter until every thread has finished. All requests go through the one RequisitorHttp built in
 * the constructor, which every thread shares.
 */
package brataNo;

import comHttp.RequisitorHttp;

import velraRix.Ferramenta;
import velraRix.FerramentaTorneamento;
import velraRix.FerramentaUtilizada;
import velraRix.TecnologiaDeUsinagem;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class DeterminadorDeTecUsinagem
{

    public DeterminadorDeTecUsinagem(String urlDoServidor)
    {
        requisitor = new RequisitorHttp(urlDoServidor + URI_DO_SERVLET);
    }

    /**
     * Slot k holds the result for depth min_ap + 0.1·k. A slot is null when the last request got
     * no answer or the thread threw. When the feed falls to min_fn before the limit holds, the
     * slot keeps that last failing result, so a non-null slot does not by itself mean the limit
     * was met.
     */
    private TecnologiaDeUsinagem[] calculaArrayTecnologiaDeUsinagem(int tipoTorneamento, String material, Ferramenta f, double dm1, double dm2, double lz, int maxRPM, int tempVida, 
            final CalculoDeRestricao calc)
    {
        // A FerramentaUtilizada is unwrapped to the tool it holds. Any other Ferramenta must
        // itself be a FerramentaTorneamento, or the cast throws ClassCastException.
        final FerramentaTorneamento ferramenta = f instanceof FerramentaUtilizada ? (FerramentaTorneamento)((FerramentaUtilizada)f).getFerramenta() : (FerramentaTorneamento)f;
        System.out.println(ferramenta.toString() + "\ndm1: " + dm1 + "   dm2: " + dm2 + "   lz: " + lz + "   maxRPM: " + maxRPM + "   tempoVida: " + tempVida + "\n");
        int tipoPastilha;
        // Upper- and lower-case shape letters are accepted; any other shape throws.
        switch(ferramenta.getFormatoPastilha())
        {
        case 'C':
        case 'D':
        case 'K':
        case 'S':
        case 'T':
        case 'V':
        case 'W':
        case 'c':
        case 'd':
        case 'k':
        case 's':
        case 't':
        case 'v':
        case 'w':
            // The insert code is sent as TG_TIPO_PASTILHA and also selects which geometry fields
            // calculaCondicaoDeUsinagem posts.
            tipoPastilha = TG_PASTILHA_COMUM;
            break;

        case 'R':
        case 'r':
            tipoPastilha = TG_PASTILHA_REDONDA;
            break;

        default:
            throw new RuntimeException("Tipo de pastilha inválido da ferramenta:" + f);
        }
        // One slot per 0.1 of the depth range, truncated, as the depths below step by 0.1. For
        // example, min_ap 0.5 and max_ap 2.5 give 20 slots. A range under 0.1 gives an empty array
        // and no threads, and a max_ap at least 0.1 below min_ap makes the array size negative,
        // which throws.
        final TecnologiaDeUsinagem arrayTec[] = new TecnologiaDeUsinagem[(int)((ferramenta.getMax_ap() - ferramenta.getMin_ap()) / 0.1)];
        // The counter is shared by the worker threads and the waiting caller; its monitor is the
        // lock for the wait/notify handshake below.
        final Contador contador = new Contador();
        // ap is advanced by repeated addition of 0.1 in the calling thread, so later depths can
        // drift slightly from exact tenths.
        int i = 0; double ap = ferramenta.getMin_ap();
        // Uma thread por profundidade de corte: reduz o avanço até a restrição ser satisfeita
        for(; i < arrayTec.length; i++)
        {
            final int iAtual = i;
            final double apAtual = ap;
            new Thread() {

                public void run()
                {
                    try
                    {
                        // The do-while always makes at least one request at max_fn. For example,
                        // with max_fn 0.5 it tries 0.5, 0.4, 0.3 and so on until the limit holds
                        // or fn is no longer above min_fn.
                        do
                        {
                            temp = calculaCondicaoDeUsinagem(tipoPastilha, tipoTorneamento, material, ferramenta, ap, fn, dm1, dm2, lz, maxRPM, tempVida);
                            // fn is lowered after the request, so the loop test compares min_fn
                            // with the next feed, not with the one just tried.
                            fn -= 0.1;
                        } while((temp == null || !calc.restricaoSatisfeita(temp)) && fn > ferramenta.getMin_fn());
                        // Each thread writes only its own index, so no two threads write the same
                        // slot.
                        arrayTec[i] = temp;
                    }
                    finally
                    {
                        // Counted even when the request or the restriction throws, so the caller
                        // still returns; that slot stays null.
                        contador.incrementa();
                        // Object.notify needs the monitor held, and taking contador's lock here
                        // orders this wake-up with the caller's check-then-wait.
                        synchronized(contador)
                        {
                            contador.notify();
                        }
                    }
                }

                // Set in the calling thread at construction, so each thread's fn, ap and i are
                // fixed before start().
                double fn = ferramenta.getMax_fn();
                double ap = apAtual;
                int i = iAtual;
                // Holds the latest result; it is null if the server gave no response.
                TecnologiaDeUsinagem temp;
            }.start();
            ap += 0.1;
        }

        // Returns only when every thread has counted itself. The counter is read and waited on
        // under the one lock, so the last notify cannot fall between the two. Interrupts are
        // swallowed and the wait resumes, so an empty array returns at once.
        synchronized(contador)
        {
        while(contador.getValor() < arrayTec.length) 
            try
            {
                    contador.wait();
            }
            catch(InterruptedException e) { }
        }
        // Slots may be null; see the method comment.
        return arrayTec;
    }

    /**
     * Sequential search that collects every passing result in one list. Tool life runs from 15 to
     * 45 in steps of 5, the feed falls from max_fn in steps of 0.25, and the depth rises from
     * min_ap in steps of 0.1. The tempVida argument is only printed; tv is what gets sent.
     */
    private TecnologiaDeUsinagem[] calculaArrayTecnologiaDeUsinagem2(int tipoTorneamento, String material, Ferramenta f, double dm1, double dm2, double lz, int maxRPM, int tempVida, CalculoDeRestricao calc)
    {
        FerramentaTorneamento ferramenta = f instanceof FerramentaUtilizada ? (FerramentaTorneamento)((FerramentaUtilizada)f).getFerramenta() : (FerramentaTorneamento)f;
        System.out.println(ferramenta.toString() + "\ndm1: " + dm1 + "   dm2: " + dm2 + "   lz: " + lz + "   maxRPM: " + maxRPM + "   tempoVida: " + tempVida + "\n");
        int tipoPastilha;
        switch(ferramenta.getFormatoPastilha())
        {
        case 'C':
        case 'D':
        case 'K':
        case 'S':
        case 'T':
        case 'V':
        case 'W':
        case 'c':
        case 'd':
        case 'k':
        case 's':
        case 't':
        case 'v':
        case 'w':
            tipoPastilha = TG_PASTILHA_COMUM;
            break;

        case 'R':
        case 'r':
            tipoPastilha = TG_PASTILHA_REDONDA;
            break;

        default:
            throw new RuntimeException("Tipo de pastilha inválido da ferramenta:" + f);
        }
        Vector vectorTec = new Vector();
        for(int tv = 15; tv <= 45; tv += 5)
        {
            for(double fn = ferramenta.getMax_fn(); fn > ferramenta.getMin_fn(); fn -= 0.25)
            {
                // For each feed, only the unbroken run of passing depths starting at min_ap is
                // kept: the first null or failing result ends that run, and larger depths are not
                // tried.
                for(double ap = ferramenta.getMin_ap(); ap < ferramenta.getMax_ap(); ap += 0.1)
                {
                    TecnologiaDeUsinagem temp = calculaCondicaoDeUsinagem(tipoPastilha, tipoTorneamento, material, ferramenta, ap, fn, dm1, dm2, lz, maxRPM, tv);
                    if(temp == null || !calc.restricaoSatisfeita(temp))
                        break;
                    vectorTec.addElement(temp);
                }

            }

        }

        // The Vector is copied into a typed array, in the order the results were found.
        TecnologiaDeUsinagem arrayTec[] = new TecnologiaDeUsinagem[vectorTec.size()];
        for(int i = 0; i < arrayTec.length; i++)
            arrayTec[i] = (TecnologiaDeUsinagem)vectorTec.elementAt(i);

        return arrayTec;
    }

    /**
     * Builds one form request for a single depth and feed, sends it through the relay and parses
     * the labelled reply. It returns null only when the relay returns null.
     */
    final TecnologiaDeUsinagem calculaCondicaoDeUsinagem(int tipoPastilha, int tipoTorneamento, String material, FerramentaTorneamento f, double ap, double fn, 
            double dm1, double dm2, double lz, int maxRPM, int tempoVida)
    {
        Properties prop = new Properties();
        prop.setProperty(TG_PADRAO, TG_PADRAO_VALOR);
        prop.setProperty(TG_UNIDADES, TG_UNIDADES_VALOR);
        prop.setProperty(TG_COMANDO_DE_CALCULO, TG_COMANDO_DE_CALCULO_VALOR);
        prop.setProperty(TG_TIPO_PASTILHA, String.valueOf(tipoPastilha));
        prop.setProperty(TG_TIPO_TORNEAMENTO, String.valueOf(tipoTorneamento));
        prop.setProperty(TG_MATERIAL, material);
        prop.setProperty(TG_CLASSE, f.getClasse());
        // A common insert sends cutOut in the TG_Kr_OU_IC field along with the nose radius. A
        // round insert sends compArestaDeCorte in that same field and no radius.
        if(tipoPastilha == TG_PASTILHA_COMUM)
        {
            prop.setProperty(TG_Kr_OU_IC, String.valueOf(f.getCutOut()));
            prop.setProperty(TG_RAIO_PONTA, String.valueOf(f.getRaioPonta()));
        } else
        {
            prop.setProperty(TG_Kr_OU_IC, String.valueOf(f.getCompArestaDeCorte()));
        }
        prop.setProperty(TG_AVANCO, String.valueOf(fn));
        prop.setProperty(TG_PROFUNDIDADE_CORTE, String.valueOf(ap));
        prop.setProperty(TG_Dm1, String.valueOf(dm1));
        prop.setProperty(TG_Dm2, String.valueOf(dm2));
        prop.setProperty(TG_Lz, String.valueOf(lz));
        prop.setProperty(TG_MAX_RPM, String.valueOf(maxRPM));
        prop.setProperty(TG_TEMPO_VIDA, String.valueOf(tempoVida));
        // URL_DOS_DADOS is the page the relay is asked to post to; the reply comes back as a
        // Properties of label names to text.
        Properties resposta = requisitor.requisitaHttpVars(URL_DOS_DADOS, prop);
        // Splits the label on spaces and hyphens. The first token becomes vcMax and the second
        // vcMin, so "250 - 300" gives "250" and "300". A missing token or label becomes "9999".
        StringTokenizer strVc = resposta != null ? new StringTokenizer(resposta.getProperty(TG_VC, "9999 9999"), " -") : new StringTokenizer("9999 9999");
        StringTokenizer strRPM = resposta != null ? new StringTokenizer(resposta.getProperty(TG_RPM, "9999 9999"), " -") : new StringTokenizer("9999 9999");
        String vcMax = strVc.hasMoreTokens() ? strVc.nextToken() : "9999";
        String vcMin = strVc.hasMoreTokens() ? strVc.nextToken() : "9999";
        String rpmMax = strRPM.hasMoreTokens() ? strRPM.nextToken() : "9999";
        String rpmMin = strRPM.hasMoreTokens() ? strRPM.nextToken() : "9999";
        // The remaining labels are kept as raw strings; each defaults to "9999" when it is absent
        // or when there is no reply.
        String taxaRemocao = resposta != null ? resposta.getProperty(TG_TAXA_REMOCAO, "9999") : "9999";
        String numPasses = resposta != null ? resposta.getProperty(TG_NUM_PASSES, "9999") : "9999";
        String tempoPasse = resposta != null ? resposta.getProperty(TG_TEMPO_PASSE, "9999") : "9999";
        String potencia = resposta != null ? resposta.getProperty(TG_POTENCIA, "9999") : "9999";
        String rugosidade = resposta != null ? resposta.getProperty(TG_RUGOSIDADE, "9999") : "9999";
        System.out.println("VC: " + vcMax + " - " + vcMin + "\nRPM:" + rpmMax + " - " + rpmMin + "\ntaxaRemocao:" + taxaRemocao + "\nPasses:" + numPasses + "\nTempoPasse:" + tempoPasse + "\nPotência:" + potencia + "\nRugosidade:" + rugosidade + "\n");
        // A reply that lacks every label still yields an object filled with "9999" values, not
        // null.
        return resposta != null ? new TecnologiaDeUsinagem(ap, fn, vcMax, vcMin, rpmMax, rpmMin, taxaRemocao, numPasses, tempoPasse, potencia, rugosidade) : null;
    }

    /**
     * Finishing run: a result passes only when its roughness is strictly below rugosidadeMaxima,
     * so equal values fail and the feed keeps dropping.
     */
    public TecnologiaDeUsinagem[] calculaCondicaoDeUsinagem_TorneamentoAcabamento(int tipoTorneamento, String material, Ferramenta f, double dm1, double dm2, double lz, int maxRPM, int tempoVida, 
            final double rugosidadeMaxima)
    {
        CalculoDeRestricao calc = new CalculoDeRestricao() {

            public boolean restricaoSatisfeita(TecnologiaDeUsinagem tec)
            {
                return tec.getRugosidade() < rugosidadeMaxima;
            }

        };
        return calculaArrayTecnologiaDeUsinagem(tipoTorneamento, material, f, dm1, dm2, lz, maxRPM, tempoVida, calc);
    }

    /**
     * Roughing run: a result passes only when its cutting power is strictly below potenciaMaxima,
     * with equal values failing.
     */
    public TecnologiaDeUsinagem[] calculaCondicaoDeUsinagem_TorneamentoDesbaste(int tipoTorneamento, String material, Ferramenta f, double dm1, double dm2, double lz, int maxRPM, int tempoVida, 
            final double potenciaMaxima)
    {
        CalculoDeRestricao calc = new CalculoDeRestricao() {

            public boolean restricaoSatisfeita(TecnologiaDeUsinagem tec)
            {
                return tec.getPotencia() < potenciaMaxima;
            }

        };
        return calculaArrayTecnologiaDeUsinagem(tipoTorneamento, material, f, dm1, dm2, lz, maxRPM, tempoVida, calc);
    }

    /**
     * Appended to the server URL given to the constructor to form the relay address.
     */
    private static final String URI_DO_SERVLET = ":8080/callalinServlet/comhttpservlet";
    private static final String URL_DOS_DADOS = "http://www.coroguide.com/CuttingDataModule/CDMTurning.asp";
    /**
     * Form field names and fixed values posted with every request; the keys from TG_VC to
     * TG_RUGOSIDADE are the ones read back from the reply.
     */
    private static final String TG_UNIDADES = "optMetric";
    private static final String TG_UNIDADES_VALOR = "0";
    private static final String TG_PADRAO = "cboMtrlstnd";
    private static final String TG_PADRAO_VALOR = "AISI/SAE";
    private static final String TG_TIPO_TORNEAMENTO = "optType";
    private static final String TG_TIPO_PASTILHA = "optTurning";
    private static final String TG_MATERIAL = "cboMaterial";
    private static final String TG_CLASSE = "cboGrade";
    private static final String TG_RAIO_PONTA = "txtre";
    private static final String TG_Kr_OU_IC = "txtKriC";
    private static final String TG_AVANCO = "txtfn";
    private static final String TG_PROFUNDIDADE_CORTE = "txtap";
    private static final String TG_Dm1 = "txtdmin";
    private static final String TG_Dm2 = "txtdmax";
    private static final String TG_Lz = "txtlz";
    private static final String TG_MAX_RPM = "txtMaxn";
    private static final String TG_TEMPO_VIDA = "txtt";
    private static final String TG_COMANDO_DE_CALCULO = "cmdCalc";
    private static final String TG_COMANDO_DE_CALCULO_VALOR = "Calculate";
    /**
     * The speed and RPM labels hold a range that is split on spaces and hyphens; the other labels
     * are read whole.
     */
    private static final String TG_VC = "lblVcStartStop";
    private static final String TG_RPM = "lbln";
    private static final String TG_TAXA_REMOCAO = "lblQ";
    private static final String TG_NUM_PASSES = "txtnap";
    private static final String TG_TEMPO_PASSE = "lblTc";
    private static final String TG_POTENCIA = "lblPc";
    private static final String TG_RUGOSIDADE = "lblRa";
    /**
     * Insert type codes, chosen from the insert shape letter and sent as text.
     */
    public static final int TG_PASTILHA_COMUM = 0;
    public static final int TG_PASTILHA_REDONDA = 1;
    /**
     * Turning type codes for callers to pass as tipoTorneamento, which is posted unchanged.
     */
    public static final int TG_ACABAMENTO_EXTREMO = 0;
    public static final int TG_ACABAMENTO = 1;
    public static final int TG_USINAGEM_MEDIA = 2;
    public static final int TG_DESBASTE_LEVE = 3;
    public static final int TG_DESBASTE = 4;
    public static final int TG_DESBASTE_PESADO = 5;
    /**
     * Set once in the constructor and used at the same time by every search thread.
     */
    private RequisitorHttp requisitor;
}
