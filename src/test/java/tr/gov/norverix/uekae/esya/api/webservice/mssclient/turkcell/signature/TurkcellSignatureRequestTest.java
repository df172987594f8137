package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import static org.junit.Assert.*;

import com.turkcelltech.mobilesignature.validation.soap.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.Signature;
import mssp.MSSPStandIn;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureReqType;
import org.junit.Test;
import org.objenesis.ObjenesisStd;
import org.slf4j.LoggerFactory;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.*;

public class TurkcellSignatureRequestTest {

    // Does what the constructor does after its licence check, which always refuses, then asks to sign.
    public static ISignatureResponse sign(MSSPStandIn aMssp) throws Exception {
        TurkcellSignatureRequest request = new ObjenesisStd().newInstance(TurkcellSignatureRequest.class);
        request.logger = LoggerFactory.getLogger(TurkcellSignatureRequest.class);
        request.binding = (MSS_SignatureBindingStub) new MSS_SignatureServiceLocator().getMSS_Signature(new URL(aMssp.url));
        Field field = TurkcellSignatureRequest.class.getDeclaredField("request");
        field.setAccessible(true);
        field.set(request, new MSS_SignatureReqType());
        request.setMSSParams(new MSSParams("urn:ap", "pwd", "mssp"));
        return request.sendRequest("AP1", "905550000001", new ISignable() {
            public String getValueToBeSigned() { return "data"; }
            public String getValueToBeDisplayed() { return "Sign the data"; }
            public String getEncoding() { return "UTF-8"; }
            public String getMimeType() { return "text/plain"; }
            public String getHashURI() { return null; }
            public SignatureType getSignatureType() { return SignatureType.PKCS7; }
        });
    }

    @Test
    public void thePhoneSignsTheGivenData() throws Exception {
        MSSPStandIn mssp = new MSSPStandIn(0);
        ISignatureResponse response = sign(mssp);
        mssp.stop();
        assertEquals(MSSPStandIn.SIGNATURE, response.getStatusCode());
        assertNotNull(response.getMSSPTransID());
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(mssp.publicKey);
        verifier.update("data".getBytes("UTF-8"));
        assertTrue(verifier.verify(response.getSignature()));
    }
}
