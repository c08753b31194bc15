/*
 * Builds SQL SELECT text for tools matched by determinaFerramentaTG, sangramento and rosqueamento
 * queries, sends it with positional parameters through an HTTP requester to a servlet, and turns
 * each result row into an internal or external tool object. Whether diametro equals the sentinel
 * NAO_SE_APLICA decides the support table, the extra selected columns and which tool class is
 * built, so those three choices must stay in step. Each built tool triggers a second query against
 * ferramenta_montada, and tools found there are wrapped in FerramentaUtilizada with their magazine
 * and offset numbers. preferenciaDasUtilizadas then moves the wrapped tools ahead of the rest,
 * keeping the database order within each group.
 */
package brataNo;

import comHttp.RequisitorHttp;

import callalin.TabelaDeResultado;

import velraRix.Ferramenta;
import velraRix.FerramentaRosqueamentoExterno;
import velraRix.FerramentaRosqueamentoInterno;
import velraRix.FerramentaSangramentoExterno;
import velraRix.FerramentaSangramentoInterno;
import velraRix.FerramentaTorneamentoExterno;
import velraRix.FerramentaTorneamentoInterno;
import velraRix.FerramentaUtilizada;

import java.util.LinkedList;

/**
 * The only instance state is the requester, so each lookup builds its own query and parameter list
 * and calls do not share results.
 */
public class DeterminadorDeFerramenta 
{
	private static final String COL_CLASSE = "classe";

	private static final String COL_DIAMETRO_BARRA = "diametro_barra";

	private static final String COL_ID_PASTILHA = "id_pastilha";

	private static final String COL_ID_SUPORTE = "id_suporte";
	
	private static final String COL_FORMATO_PASTILHA = "formato_pastilha";

	private static final String COL_DIRECAO_AVANCO = "direcao_avanco";

	private static final String COL_ANG_PONTA = "angulo_ponta";

	private static final String COL_RAIO_PONTA = "raio_ponta";

	private static final String COL_ESP_PASTILHA = "espessura_pastilha";

	private static final String COL_COMP_ARESTA = "comp_aresta_corte";

	private static final String COL_CUT_IN = "cut_in";

	private static final String COL_CUT_OUT = "cut_out";
	
	private static final String COL_TIPO_FERRAMENTA = "tipo_ferramenta";

	/**
	 * This is an SQL product expression, not a column name, and the same text is used as the key
	 * for getDado, so the result table must expose the product under exactly this expression.
	 */
	private static final String COL_SECCAO_BARRA = "dimensao_b_l1 * dimensao_h_f1";

	private static final String COL_DIAMETRO_MIN_DA_BARRA = "diametro_min_barra";

	private static final String COL_COMP_SUPORTE = "comprimento_suporte";

	private static final String COL_ANG_FRONTAL = "angulo_frontal";

	private static final String COL_TIPO_SUPORTE = "tipo_suporte";

	/**
	 * Holds the same text as COL_COMP_ARESTA; the select lists qualify it with the pastilha table
	 * while the row readers look it up unqualified.
	 */
	private static final String COL_COMP_ARESTA_CORTE = "comp_aresta_corte";

	private static final String COL_MIN_AP = "min_ap";

	private static final String COL_MAX_AP = "max_ap";

	private static final String COL_MIN_FN = "min_fn";

	private static final String COL_MAX_FN = "max_fn";

	private static final String COL_MIN_FNX = "min_fnx";

	private static final String COL_MAX_FNX = "max_fnx";

	private static final String COL_LARGURA_PASTILHA = "largura_pastilha";

	private static final String COL_TAM_ASSENTO_PASTILHA = "tamanho_assento_pastilha";

	private static final String COL_ANG_SUPORTE = "angulo_suporte";

	private static final String COL_NUM_MAGAZINE = "num_magazine";

	private static final String COL_NUM_COMPENSACAO = "num_compensacao";

	/**
	 * The constant name differs from the column it names; CONDICAO_PROFUNDIDADE compares this
	 * column with >= against the requested depth.
	 */
	private static final String COL_MAX_PROFUNDIDADE_CORTE = "limitacoes_usinagem";
	
	private static final String COL_LARGURA_SUPORTE = "largura_suporte";
	
	private static final String COL_PERFIL_ROSCA = "perfil_rosca";
	
	private static final String COL_PASSO = "passo";
	
	private static final String COL_COD_PASTILHA = "codigo_pastilha";
	
	private static final String COL_COD_SUPORTE = "codigo_suporte";

	private static final String COL_TAMANHO_PASTILHA = "tamanho_pastilha";

	/**
	 * Each condition fragment carries exactly one ? placeholder, and every caller appends the
	 * matching value to parametros right after appending the fragment, so placeholders and values
	 * stay in the same order.
	 */
	private static final String CONDICAO_PROFUNDIDADE = " "+COL_MAX_PROFUNDIDADE_CORTE+" >= ? ";
	
	private static final String CONDICAO_LARGURA = " "+COL_LARGURA_PASTILHA+" <= ? ";
	
	private static final String CONDICAO_ANG_SUPORTE = " "+COL_ANG_SUPORTE+" = ? ";

	/**
	 * Strict less-than: for a requested diametro of 20, a bar of 16 passes and a bar of 20 is
	 * excluded.
	 */
	private static final String CONDICAO_DIAMETRO = " "+COL_DIAMETRO_BARRA+" < ? ";

	private static final String CONDICAO_PERFIL_ROSCA = " "+COL_PERFIL_ROSCA+" = ? ";

	private static final String CONDICAO_PASSO = " "+COL_PASSO+" = ? ";

	/**
	 * Turret lookup used by verificaSeEstaNaTorre; parameters must be given as id_pastilha then
	 * id_suporte.
	 */
	private static final String QUERY_FERRAMENTA_UTILIZADA = "SELECT "+COL_NUM_MAGAZINE+", "+COL_NUM_COMPENSACAO+
			   												" FROM ferramenta_montada "+
			   												"WHERE "+COL_ID_PASTILHA+" = ? AND "+COL_ID_SUPORTE+" = ?";
	
	private static final String TAB_SUPORTE_TGE = "suporte_TGE";
	private static final String TAB_SUPORTE_TGI = "suporte_TGI";
	private static final String TAB_SUPORTE_SANGRAMENTO = "suporte_sangramento";
	private static final String TAB_SUPORTE_ROSQUEAMENTO = "suporte_rosqueamento";

	private static final String DOT = ".";
	private static final String SEP = ", ";

	private static final String TAB_PASTILHA_TG = "pastilha_TG";
	private static final String TAB_PASTILHA_SANGRAMENTO = "pastilha_sangramento";
	private static final String TAB_PASTILHA_ROSQUEAMENTO = "pastilha_rosqueamento";
	
	/**
	 * formato_pastilha and comp_aresta_corte are qualified because both joined tables carry them,
	 * as the join condition in determinaFerramentaTG shows; unqualified they would be ambiguous.
	 */
	private static final String COLUNAS_TG = COL_ID_PASTILHA+SEP+COL_ID_SUPORTE+SEP+COL_CLASSE+SEP+
										     TAB_PASTILHA_TG+DOT+COL_FORMATO_PASTILHA+SEP+COL_DIRECAO_AVANCO+SEP+
			 								 COL_ANG_PONTA+SEP+COL_RAIO_PONTA+SEP+COL_ESP_PASTILHA+SEP+TAB_PASTILHA_TG+
			 								 DOT+COL_COMP_ARESTA_CORTE+SEP+COL_CUT_IN+SEP+COL_CUT_OUT+SEP+
			 								 COL_COMP_SUPORTE+SEP+COL_MIN_AP+SEP+COL_MAX_AP+SEP+COL_MIN_FN+SEP+
			 								 COL_MAX_FN+SEP+COL_COMP_SUPORTE;
	
	/**
	 * Column names that exist in both the pastilha and suporte sangramento tables are qualified
	 * with their table name.
	 */
	private static final String COLUNAS_SANGRAMENTO = TAB_PASTILHA_SANGRAMENTO+DOT+COL_COD_PASTILHA+SEP+TAB_SUPORTE_SANGRAMENTO+DOT+COL_COD_SUPORTE+SEP+
	  										  	      COL_ID_PASTILHA+SEP+COL_ID_SUPORTE+SEP+COL_CLASSE+SEP+
										   		  	      TAB_SUPORTE_SANGRAMENTO+DOT+COL_DIRECAO_AVANCO+SEP+
										   		  		  COL_ANG_FRONTAL+SEP+COL_RAIO_PONTA+SEP+COL_LARGURA_PASTILHA+SEP+
										   		  		  COL_MAX_PROFUNDIDADE_CORTE+SEP+COL_TIPO_SUPORTE+SEP+
										   		  		  TAB_PASTILHA_SANGRAMENTO+DOT+COL_TAM_ASSENTO_PASTILHA+SEP+
									   		  		  	  COL_ANG_SUPORTE+SEP+
										   		  		  COL_MIN_AP+SEP+COL_MAX_AP+SEP+COL_MIN_FN+SEP+
										   		  		  COL_MAX_FN+SEP+COL_MIN_FNX+SEP+COL_MAX_FNX;

	private static final String COLUNAS_ROSQUEAMENTO = TAB_PASTILHA_ROSQUEAMENTO+DOT+COL_COD_PASTILHA+SEP+TAB_SUPORTE_ROSQUEAMENTO+DOT+COL_COD_SUPORTE+SEP+
			  								      	   COL_ID_PASTILHA+SEP+COL_ID_SUPORTE+SEP+COL_CLASSE+SEP+
			  						   		  	       TAB_SUPORTE_ROSQUEAMENTO+DOT+COL_DIRECAO_AVANCO+SEP+
			  						   		  		   COL_PERFIL_ROSCA+SEP+COL_PASSO+SEP+COL_TIPO_FERRAMENTA+SEP+
			  						   		  		   TAB_PASTILHA_ROSQUEAMENTO+DOT+COL_TAMANHO_PASTILHA;
	
	private static final String CONDICAO_CUT_OUT = " "+COL_CUT_OUT+" >= ? ";
	private static final String CONDICAO_CUT_IN = " "+COL_CUT_IN+" >= ? ";

	/**
	 * Ends with a separator because determinaFerramentaTG appends further sort keys; desbaste
	 * sorts angle, radius, thickness and edge length descending within each feed direction.
	 */
	private static final String ORDER_BY_DESBASTE = " ORDER BY "+COL_DIRECAO_AVANCO+SEP+ 
													COL_ANG_PONTA+" DESC"+SEP+
													COL_RAIO_PONTA+" DESC"+SEP+
													COL_ESP_PASTILHA+" DESC"+SEP+
													TAB_PASTILHA_TG+DOT+COL_COMP_ARESTA_CORTE+" DESC"+SEP;

	/**
	 * Acabamento sorts only the nose radius descending and the other insert measures ascending,
	 * and also ends open for the keys appended in determinaFerramentaTG.
	 */
	private static final String ORDER_BY_ACABAMENTO = " ORDER BY "+COL_DIRECAO_AVANCO+SEP+ 
													  COL_ANG_PONTA+SEP+
													  COL_RAIO_PONTA+" DESC"+SEP+
													  COL_ESP_PASTILHA+SEP+
													  TAB_PASTILHA_TG+DOT+COL_COMP_ARESTA_CORTE+SEP;
	
	/**
	 * Complete as written, unlike the two torneamento orders; widest inserts come first within
	 * each feed direction.
	 */
	private static final String ORDER_BY_SANGRAMENTO = " ORDER BY "+ COL_DIRECAO_AVANCO+SEP+
														COL_LARGURA_PASTILHA+" DESC"+SEP+
														COL_MAX_PROFUNDIDADE_CORTE;
	/**
	 * Sort used for rosqueamento queries.
	 */
	private static final String ORDER_BY = " ORDER BY "+ COL_DIRECAO_AVANCO;
	
	public static final String ROSCA_MM0 = "MM0";
	public static final String ROSCA_VM0 = "VM0";

	/**
	 * Compared with == against each numeric argument: passing it drops that filter, and for
	 * diametro it also selects the external table, columns and tool class.
	 */
	public static final int NAO_SE_APLICA = -3267;
	
	/**
	 * Appended directly to the server URL, so the caller passes scheme and host without a port or
	 * trailing path.
	 */
	private static final String URI_DO_SERVLET = ":8080/callalinServlet/combdservlet";
	
	private RequisitorHttp requisitor;
	
	
	/**
	 * The requester is created once here and reused for the main query and every per-row turret
	 * query.
	 */
	public DeterminadorDeFerramenta(String urlDoServidor)
	{
		requisitor = new RequisitorHttp(urlDoServidor+URI_DO_SERVLET);
	}
	
	/**
	 * Any exception is turned into an empty array, so a caller cannot tell a failed request from
	 * an empty match.
	 */
	public Ferramenta[] determinaFerramentaAcabamento(double cutIn, double cutOut ,double diametro)
	{
		try
		{
			return determinaFerramentaTG(ORDER_BY_ACABAMENTO,cutIn,cutOut,diametro);
		}catch(Exception e){return new Ferramenta[0];}
	}
	
	/**
	 * Same path as determinaFerramentaAcabamento; only the sort order passed to
	 * determinaFerramentaTG differs.
	 */
	public Ferramenta[] determinaFerramentaDesbaste(double cutIn, double cutOut ,double diametro)
	{
		try
		{
			return determinaFerramentaTG(ORDER_BY_DESBASTE,cutIn,cutOut,diametro);
		}catch(Exception e){return new Ferramenta[0];}
		
	}
	
	/**
	 * A null perfilRosca drops the profile filter, and passo or diametro equal to NAO_SE_APLICA
	 * drop theirs; exceptions yield an empty array.
	 */
	public Ferramenta[] determinaFerramentaRosqueamento(String perfilRosca,double passo,double diametro)
	{
		try
		{
			String qry = "SELECT "+ COLUNAS_ROSQUEAMENTO+SEP;
			
			// This choice of extra columns must mirror the class chosen in the loop below, or
			// getDado asks for a column that was not selected.
			if(diametro==NAO_SE_APLICA)
				qry = qry+COL_SECCAO_BARRA;
			else
				qry = qry+COL_DIAMETRO_MIN_DA_BARRA+SEP+
						  COL_DIAMETRO_BARRA;
					
			qry = qry+" FROM "+ TAB_PASTILHA_ROSQUEAMENTO+" INNER JOIN "+TAB_SUPORTE_ROSQUEAMENTO+" ON "+
					 TAB_PASTILHA_ROSQUEAMENTO+DOT+COL_TAMANHO_PASTILHA+"="+TAB_SUPORTE_ROSQUEAMENTO+DOT+COL_TAMANHO_PASTILHA+" "; 
			
			// WHERE is written only when at least one filter will follow; otherwise the query
			// would end in a bare WHERE before ORDER BY.
			if(perfilRosca!=null || passo!=NAO_SE_APLICA|| diametro!=NAO_SE_APLICA)
				qry = qry+"WHERE ";
			
			LinkedList parametros = new LinkedList();
			
			if(perfilRosca!=null)
			{
				qry = qry+CONDICAO_PERFIL_ROSCA;
				parametros.addLast(perfilRosca);
			}
			
			if(passo!=NAO_SE_APLICA)
			{
				// A non-empty parametros means an earlier condition was written, so it decides the
				// AND; with profile "M", passo 1.5 and no diametro this yields WHERE perfil_rosca
				// = ? AND passo = ? with ["M", 1.5].
				qry = qry + ( (parametros.size()>0) ? " AND " : "" ) + CONDICAO_PASSO;
				parametros.addLast(new Double(passo));
			}
			
			if(diametro!=NAO_SE_APLICA)
			{
				qry = qry+ ( (parametros.size()>0) ? " AND " : "" )+CONDICAO_DIAMETRO;
				parametros.addLast(new Double(diametro));
			}
				
			qry = qry+ORDER_BY;
	
			// The row count sizes the result array, so every row becomes exactly one tool.
			TabelaDeResultado resposta = requisitor.requisitaQuery(qry,parametros.toArray());
			
			Ferramenta arrayTemp[] = new Ferramenta[resposta.getNumLinhas()];
			
			Ferramenta temp = null;
			
			for (int i = 0; i < arrayTemp.length; i++)
			{
				// External threading tools carry the bar section product; internal ones carry
				// minimum and actual bar diameter.
				if(diametro==NAO_SE_APLICA)
					temp = new FerramentaRosqueamentoExterno(resposta.getDado(COL_COD_PASTILHA,i),resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),resposta.getDado(COL_DIRECAO_AVANCO,i),
							   							     resposta.getDado(COL_PERFIL_ROSCA,i),resposta.getDado(COL_PASSO,i),resposta.getDado(COL_TIPO_FERRAMENTA,i),resposta.getDado(COL_TAMANHO_PASTILHA,i),resposta.getDado(COL_SECCAO_BARRA,i));
				else
					temp = new FerramentaRosqueamentoInterno(resposta.getDado(COL_COD_PASTILHA,i),resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),resposta.getDado(COL_DIRECAO_AVANCO,i),
				 										     resposta.getDado(COL_PERFIL_ROSCA,i),resposta.getDado(COL_PASSO,i),resposta.getDado(COL_TIPO_FERRAMENTA,i),resposta.getDado(COL_TAMANHO_PASTILHA,i),
															 resposta.getDado(COL_DIAMETRO_MIN_DA_BARRA,i),resposta.getDado(COL_DIAMETRO_BARRA,i));
				
				// One extra request per row, which wraps the tool when its insert and support pair
				// is mounted.
				arrayTemp[i] = verificaSeEstaNaTorre(resposta.getDado(COL_ID_PASTILHA,i),resposta.getDado(COL_ID_SUPORTE,i),temp);
			}
			
			return preferenciaDasUtilizadas(arrayTemp);
			
		}catch(Exception e){return new Ferramenta[0];}
	}
	
	/**
	 * Four optional filters, each skipped when equal to NAO_SE_APLICA; exceptions yield an empty
	 * array.
	 */
	public Ferramenta[] determinaFerramentaSangramento(double largura,double profundidade,double angSuporte ,double diametro)
	{
		try
		{
			String qry = "SELECT "+
    	 				 COLUNAS_SANGRAMENTO+SEP;
			
			if(diametro==NAO_SE_APLICA)
				qry = qry+COL_SECCAO_BARRA;
			else
				qry = qry+COL_DIAMETRO_MIN_DA_BARRA+SEP+
						  COL_DIAMETRO_BARRA;
					
			// The pastilha and suporte sangramento rows are paired by equal insert seat size.
			qry = qry+" FROM "+ TAB_PASTILHA_SANGRAMENTO+" INNER JOIN "+TAB_SUPORTE_SANGRAMENTO+" ON "+
					 TAB_PASTILHA_SANGRAMENTO+DOT+COL_TAM_ASSENTO_PASTILHA+"="+TAB_SUPORTE_SANGRAMENTO+DOT+COL_TAM_ASSENTO_PASTILHA+" ";
			
			if(largura!=NAO_SE_APLICA||profundidade!=NAO_SE_APLICA||diametro!=NAO_SE_APLICA||angSuporte!=NAO_SE_APLICA)
				qry = qry+"WHERE ";
			
			
			
			LinkedList parametros = new LinkedList();
			
			// Largura is checked first, so it never needs a leading AND.
			if(largura!=NAO_SE_APLICA)
			{
				qry = qry+CONDICAO_LARGURA;
				parametros.addLast(new Double(largura));
			}
			
			if(profundidade!=NAO_SE_APLICA)
			{
				// With largura skipped, profundidade 5, angSuporte 90 and diametro 30 the clause
				// becomes limitacoes_usinagem >= ? AND angulo_suporte = ? AND diametro_barra < ?
				// with [5.0, 90.0, 30.0].
				qry = qry+ ( (parametros.size()>0) ? " AND " : "" ) + CONDICAO_PROFUNDIDADE;
				parametros.addLast(new Double(profundidade));
			}
			
			if(angSuporte!=NAO_SE_APLICA)
			{
				qry = qry+ ( (parametros.size()>0) ? " AND " : "" ) + CONDICAO_ANG_SUPORTE;
				parametros.addLast(new Double(angSuporte));
			}
			
			if(diametro!=NAO_SE_APLICA)
			{
				qry = qry+ ( (parametros.size()>0) ? " AND " : "" )+CONDICAO_DIAMETRO;
				parametros.addLast(new Double(diametro));
			}
			
			qry = qry + ORDER_BY_SANGRAMENTO;

			TabelaDeResultado resposta = requisitor.requisitaQuery(qry,parametros.toArray());
			
			Ferramenta arrayTemp[] = new Ferramenta[resposta.getNumLinhas()];
			
			Ferramenta temp = null;
			
			for (int i = 0; i < arrayTemp.length; i++)
			{
				// External tools take the bar section product, internal ones the two diameter
				// columns, matching the select list built above.
				if(diametro==NAO_SE_APLICA)
					temp = new FerramentaSangramentoExterno(resposta.getDado(COL_COD_PASTILHA,i),
							 								 resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),
							 								 resposta.getDado(COL_DIRECAO_AVANCO,i),resposta.getDado(COL_ANG_FRONTAL,i),
							 								 resposta.getDado(COL_RAIO_PONTA,i),resposta.getDado(COL_LARGURA_PASTILHA,i),
							 								 resposta.getDado(COL_MAX_PROFUNDIDADE_CORTE,i),resposta.getDado(COL_TIPO_SUPORTE,i),
							 								 resposta.getDado(COL_TAM_ASSENTO_PASTILHA,i),resposta.getDado(COL_ANG_SUPORTE,i),
							 								 resposta.getDado(COL_SECCAO_BARRA,i),resposta.getDado(COL_MIN_AP,i),
							 								 resposta.getDado(COL_MAX_AP,i),resposta.getDado(COL_MIN_FN,i),
							 								 resposta.getDado(COL_MAX_FN,i),resposta.getDado(COL_MIN_FNX,i),
							 								 resposta.getDado(COL_MAX_FNX,i));
				else
					temp = new FerramentaSangramentoInterno(resposta.getDado(COL_COD_PASTILHA,i),
  								 							resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),
	 								 						resposta.getDado(COL_DIRECAO_AVANCO,i),resposta.getDado(COL_ANG_FRONTAL,i),
	 								 						resposta.getDado(COL_RAIO_PONTA,i),resposta.getDado(COL_LARGURA_PASTILHA,i),
	 								 						resposta.getDado(COL_MAX_PROFUNDIDADE_CORTE,i),resposta.getDado(COL_TIPO_SUPORTE,i),
	 								 						resposta.getDado(COL_TAM_ASSENTO_PASTILHA,i),resposta.getDado(COL_ANG_SUPORTE,i),
	 								 						resposta.getDado(COL_DIAMETRO_MIN_DA_BARRA,i),resposta.getDado(COL_DIAMETRO_BARRA,i),
	 								 						resposta.getDado(COL_MIN_AP,i),resposta.getDado(COL_MAX_AP,i),
	 								 						resposta.getDado(COL_MIN_FN,i),resposta.getDado(COL_MAX_FN,i),
	 								 						resposta.getDado(COL_MIN_FNX,i),resposta.getDado(COL_MAX_FNX,i));
					
				// Each row costs a second request to check whether it is mounted.
				arrayTemp[i] = verificaSeEstaNaTorre(resposta.getDado(COL_ID_PASTILHA,i),resposta.getDado(COL_ID_SUPORTE,i),temp);

			}
			
			return preferenciaDasUtilizadas(arrayTemp);
			
		}catch(Exception e){return new Ferramenta[0];}
	}
	
	/**
	 * Metodo privado que compoe a lista de respostas para a consulta de ferramentas
	 * para operacoes de torneamento. Paramento NAO_SE_APLICA se o parâmetro nao 
	 * cera usado para selecao de ferramentas 
	 * @param orderBy Ordenação por desbaste ou acabamento
	 * @param cutIn o cutIn de interesse 
	 * @param cutOut o cutOut de interesse
	 * @param diametro o diametro que vai sofrer o torneamento  
	 * @return as ferramentas encontradas, com as montadas na torre primeiro
	 */
	private Ferramenta[] determinaFerramentaTG(String orderBy,double cutIn,double cutOut,double diametro)
	{
		
		// Unlike the public methods, this one has no catch, so request or parsing failures reach
		// the caller's handler.
		String qry = "SELECT "+ TAB_PASTILHA_TG+DOT+COL_COD_PASTILHA+SEP;
		
		// The support table name is reused in the select list and the join, so external and
		// internal queries differ only through this choice and the extra columns.
		String tabelaSuporte = ( (diametro==NAO_SE_APLICA) ? TAB_SUPORTE_TGE : TAB_SUPORTE_TGI );
		
		qry = qry+tabelaSuporte+DOT+COL_COD_SUPORTE+SEP+COLUNAS_TG+SEP;
		
		if(diametro ==NAO_SE_APLICA)
			qry = qry + (COL_LARGURA_SUPORTE);
		else
			qry = qry + (COL_DIAMETRO_MIN_DA_BARRA+SEP+
					  COL_DIAMETRO_BARRA);
				 
		// Insert and support rows are paired only when both insert shape and cutting edge length
		// match.
		qry = qry+" FROM "+ TAB_PASTILHA_TG+" INNER JOIN "+tabelaSuporte+" ON "+
				 tabelaSuporte+DOT+ COL_FORMATO_PASTILHA+"="+ TAB_PASTILHA_TG+DOT+COL_FORMATO_PASTILHA+
				 " AND " +tabelaSuporte+DOT+  COL_COMP_ARESTA_CORTE+"="+ TAB_PASTILHA_TG+DOT+COL_COMP_ARESTA_CORTE+" ";
		
		// WHERE is written only when a filter follows, as in the other query builders.
		if(cutIn !=NAO_SE_APLICA|| cutOut !=NAO_SE_APLICA||diametro!=NAO_SE_APLICA)
			qry = qry+"WHERE ";
		
		LinkedList parametros = new LinkedList();
		
		// cutIn is the first condition, so it is written without AND.
		if(cutIn !=NAO_SE_APLICA)
		{
			qry += CONDICAO_CUT_IN;
			parametros.addLast(new Double(cutIn));
		}
		
		if(cutOut !=NAO_SE_APLICA)
		{
			qry = qry + ( (parametros.size()>0) ? " AND " : "" )+CONDICAO_CUT_OUT;
			
			parametros.addLast(new Double(cutOut));
		}
		
		if(diametro !=NAO_SE_APLICA)
		{
			qry = qry + ( (parametros.size()>0) ? " AND " : "" )+CONDICAO_DIAMETRO;
			parametros.addLast(new Double(diametro));
		}
		
		// Completes the open orderBy string; for desbaste with an external tool the tail reads
		// comp_aresta_corte DESC, largura_suporte DESC, comprimento_suporte.
		qry = qry + orderBy+((diametro ==NAO_SE_APLICA) ? COL_LARGURA_SUPORTE : COL_DIAMETRO_MIN_DA_BARRA)+" DESC"+SEP+
				  COL_COMP_SUPORTE;
		
		// Parameter values go in the order their conditions were appended: cutIn, cutOut, then
		// diametro, each only when used.
		TabelaDeResultado resposta = requisitor.requisitaQuery(qry,parametros.toArray());
		
		Ferramenta arrayTemp[] = new Ferramenta[resposta.getNumLinhas()];
		
		Ferramenta temp = null;
		
		// External tools take largura_suporte, internal ones the minimum and actual bar diameter,
		// matching the columns selected above.
		for (int i = 0; i < arrayTemp.length; i++)
		{
			// Cria ferramentas de acordo com o tipo (interno ou externo)
			if(diametro == NAO_SE_APLICA)
				temp = new FerramentaTorneamentoExterno(resposta.getDado(COL_COD_PASTILHA,i),resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),resposta.getDado(COL_FORMATO_PASTILHA,i),
													    resposta.getDado(COL_DIRECAO_AVANCO,i),resposta.getDado(COL_ANG_PONTA,i),resposta.getDado(COL_RAIO_PONTA,i),resposta.getDado(COL_ESP_PASTILHA,i),
													    resposta.getDado((COL_COMP_ARESTA),i),resposta.getDado(COL_CUT_IN,i),resposta.getDado(COL_CUT_OUT,i),
													    resposta.getDado(COL_COMP_SUPORTE,i), resposta.getDado(COL_LARGURA_SUPORTE,i),resposta.getDado(COL_MIN_AP,i),
													    resposta.getDado(COL_MAX_AP,i),resposta.getDado(COL_MIN_FN,i),
													    resposta.getDado(COL_MAX_FN,i));
			
			else
				temp = new FerramentaTorneamentoInterno(resposta.getDado(COL_COD_PASTILHA,i),resposta.getDado(COL_COD_SUPORTE,i),resposta.getDado(COL_CLASSE,i),resposta.getDado(COL_FORMATO_PASTILHA,i),
							 							resposta.getDado(COL_DIRECAO_AVANCO,i),resposta.getDado(COL_ANG_PONTA,i),resposta.getDado(COL_RAIO_PONTA,i),resposta.getDado(COL_ESP_PASTILHA,i),
							 							resposta.getDado((COL_COMP_ARESTA),i),resposta.getDado(COL_CUT_IN,i),resposta.getDado(COL_CUT_OUT,i),
							 							resposta.getDado(COL_COMP_SUPORTE,i), resposta.getDado(COL_DIAMETRO_MIN_DA_BARRA,i),resposta.getDado(COL_DIAMETRO_BARRA,i),
							 							resposta.getDado(COL_MIN_AP,i),resposta.getDado(COL_MAX_AP,i),resposta.getDado(COL_MIN_FN,i),
							 							resposta.getDado(COL_MAX_FN,i));

			// The insert and support ids come from the same row and key the turret lookup.
			arrayTemp[i] = verificaSeEstaNaTorre(resposta.getDado(COL_ID_PASTILHA,i),resposta.getDado(COL_ID_SUPORTE,i),temp);
		}
		
		return preferenciaDasUtilizadas(arrayTemp);
		
	}
	
	/**
	 * Two passes over an array of the same length: the first copies FerramentaUtilizada entries in
	 * order and nulls them in the input, and the second copies what remains, so [A, U1, B, U2]
	 * becomes [U1, U2, A, B]. The input array is changed in place.
	 */
	private Ferramenta[] preferenciaDasUtilizadas(Ferramenta[] arrayTemp)
	{
		Ferramenta ferramentas[] = new Ferramenta[arrayTemp.length];
		
		int k=0;
		
		for(int j =0;j<ferramentas.length;j++) 
			if(arrayTemp[j] instanceof FerramentaUtilizada)
			{
				ferramentas[k++] = arrayTemp[j];
				arrayTemp[j] = null;
			}
	
		for(int j =0;j<ferramentas.length;j++)
			if(arrayTemp[j]!=null)ferramentas[k++] = arrayTemp[j];
				
		return ferramentas;
	}
	
	/**
	 * Returns the given tool unchanged when no mounted row exists; otherwise it returns a
	 * FerramentaUtilizada built around it.
	 */
	private Ferramenta verificaSeEstaNaTorre(Object id_pastilha, Object id_suporte, Ferramenta ferramenta)
	{	
		
		// The query takes the insert id and then the support id, in that order.
		TabelaDeResultado dadosTorre = requisitor.requisitaQuery(QUERY_FERRAMENTA_UTILIZADA,new Object[]{id_pastilha,id_suporte});
		
		if(dadosTorre.existeDados())
		{
			// Only the first row is read; values are parsed from their string form, so a
			// non-integer value throws, and the public caller then returns an empty array.
			int numMagazine = Integer.parseInt(dadosTorre.getDado(COL_NUM_MAGAZINE,0).toString());
			int numCompensacao = Integer.parseInt(dadosTorre.getDado(COL_NUM_COMPENSACAO,0).toString());
			
			return new FerramentaUtilizada(ferramenta,numMagazine,numCompensacao,"teste");

		}else return ferramenta;
		
	}


}
