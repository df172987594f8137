package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import static org.junit.Assert.*;

import mssp.MSSPStandIn;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import tr.gov.norverix.uekae.esya.api.common.*;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile.TurkcellProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellMSSProviderTest {

    // The README's example: without a licence, each requester is refused.
    public static void main(String[] args) {
        TurkcellMSSProvider provider = new TurkcellMSSProvider();
        MSSParams params = new MSSParams("urn:ap", "pwd", "mssp");
        for (ThrowingRunnable call : new ThrowingRunnable[] {
                () -> provider.getSignatureRequester(params).sendRequest("AP1", "905550000001", null),
                () -> provider.getStatusRequester(params).sendRequest("MSSP1", "AP2"),
                () -> provider.getProfileRequester(params).sendRequest("AP3", "905550000001")})
            System.out.println(assertThrows(ESYARuntimeException.class, call).getMessage());
    }

    @Test
    public void everyRequesterIsRefusedWithoutALicence() {
        main(null);
    }

    // The profile requester has no licence check of its own: made as the provider makes it.
    @Test
    public void theProfileOfAKnownUserOfAnUnknownOneAndOfAStoppedMssp() throws Exception {
        MSSPStandIn mssp = new MSSPStandIn(0, "905550000001");
        MSSParams params = new MSSParams("urn:ap", "pwd", "mssp");
        params.setMsspProfileQueryUrl(mssp.url);
        TurkcellProfileRequest request = new TurkcellProfileRequest(params);
        IProfileResponse known = request.sendRequest("AP1", "905550000001");
        assertEquals(MSSPStandIn.REQUEST_OK, known.getStatusCode());
        assertArrayEquals(new String[] {MSSPStandIn.SHA256_PROFILE}, known.getSignatureProfiles());
        IProfileResponse unknown = request.sendRequest("AP2", "905550000002");
        assertEquals(MSSPStandIn.UNKNOWN_CLIENT, unknown.getStatusCode());
        assertEquals(0, unknown.getSignatureProfiles().length);
        mssp.stop();
        assertThrows(ESYAException.class, () -> request.sendRequest("AP3", "905550000001"));
    }
}
