package velraRix;

/**
 * The type of every tool found in the tool database, whether bare or mounted (FerramentaUtilizada).
 */
public interface Ferramenta
{
}
