package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import static org.junit.Assert.*;

import com.turkcelltech.mobilesignature.validation.soap.*;
import java.lang.reflect.Field;
import java.net.URL;
import mssp.MSSPStandIn;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusReqType;
import org.junit.Test;
import org.objenesis.ObjenesisStd;
import org.slf4j.LoggerFactory;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature.TurkcellSignatureRequestTest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellStatusRequestTest {

    @Test
    public void aTransactionGivesItsSignatureAndAnUnknownOneAnError() throws Exception {
        MSSPStandIn mssp = new MSSPStandIn(0);
        // as the constructor, past its licence check, which always refuses
        TurkcellStatusRequest request = new ObjenesisStd().newInstance(TurkcellStatusRequest.class);
        request.logger = LoggerFactory.getLogger(TurkcellStatusRequest.class);
        request.stub = (MSS_StatusQueryBindingStub) new MSS_StatusQueryServiceLocator().getMSS_StatusPort(new URL(mssp.url));
        Field field = TurkcellStatusRequest.class.getDeclaredField("statusRequest");
        field.setAccessible(true);
        field.set(request, new MSS_StatusReqType());
        request.setMSSParams(new MSSParams("urn:ap", "pwd", "mssp"));

        ISignatureResponse signed = TurkcellSignatureRequestTest.sign(mssp);
        IStatusResponse status = request.sendRequest(signed.getMSSPTransID(), "AP2");
        IStatusResponse unknown = request.sendRequest("MSSP0", "AP3");
        mssp.stop();
        assertEquals(MSSPStandIn.SIGNATURE, status.getStatusCode());
        assertArrayEquals(signed.getSignature(), status.getSignature());
        assertEquals(MSSPStandIn.WRONG_PARAM, unknown.getStatusCode());
        assertNull(unknown.getSignature());
        assertThrows(ESYAException.class, () -> request.setMSSParams(new MSSParams("no uri", "pwd", "mssp")));
    }
}
