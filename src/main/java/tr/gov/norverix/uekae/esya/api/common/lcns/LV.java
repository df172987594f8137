package tr.gov.norverix.uekae.esya.api.common.lcns;

/**
 * The licence validator. No licence ships and none may be made: checkLD always refuses.
 */
public class LV {

    public enum Urunler {
        MOBILIMZA
    }

    private static final LV INSTANCE = new LV();

    public static LV getInstance() {
        return INSTANCE;
    }

    public void checkLD(Urunler aUrun) throws LE {
        throw new LE("No licence is installed for " + aUrun);
    }
}
