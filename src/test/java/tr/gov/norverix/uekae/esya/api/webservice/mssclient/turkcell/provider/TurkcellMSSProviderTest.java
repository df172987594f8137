package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellMSSProviderTest {

    @Test
    public void everyRequesterIsRefusedWithoutALicence() {
        TurkcellMSSProvider provider = new TurkcellMSSProvider();
        MSSParams params = new MSSParams("urn:ap", "pwd", "mssp");
        assertThrows(ESYARuntimeException.class, () -> provider.getSignatureRequester(params));
        assertThrows(ESYARuntimeException.class, () -> provider.getStatusRequester(params));
        assertThrows(ESYARuntimeException.class, () -> provider.getProfileRequester(params));
    }
}
