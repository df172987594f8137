/*
 * Builds and sends mobile-signature status queries through an Axis SOAP stub. The constructor runs
 * the LV check, creates the stub from the params' endpoint and timeout, then calls setMSSParams.
 * setMSSParams fills the single shared statusRequest with the version numbers, AP credentials, a
 * timestamp and the MSSP DNS name. Each sendRequest call then sets the two transaction IDs on that
 * same object, sends it and wraps the reply in a response object. Because the request is reused,
 * every send overwrites the IDs from the previous one, and the AP instant stays at the time the
 * params were last set.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellStatusRequest implements IStatusRequest {

    Logger logger = LoggerFactory.getLogger(TurkcellStatusRequest.class);
    private MSSParams params;
    MSS_StatusQueryBindingStub stub;
    /**
     * One request object for the life of this instance, filled by fillRequest and given new
     * transaction IDs on each send.
     */
    private MSS_StatusReqType statusRequest = new MSS_StatusReqType();
    /**
     * Log and error texts picked by index, built once when the class loads.
     */
    private static final String[] MESSAGES;

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        MESSAGES = new String[encoded.length];
        // Each entry is decoded in place, so MESSAGES keeps the same length and order as the
        // encoded array.
        for (int i = 0; i < encoded.length; i++) {
            MESSAGES[i] = decode(encoded[i]);
        }
    }

    // XORs each character with a repeating five-value key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 28;
                    break;
            }
            // XOR is its own inverse, so applying the same key again restores the input; the key
            // depends only on position, e.g. index 7 uses 7 % 5 = 2, key 122.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public TurkcellStatusRequest(MSSParams aParams) throws ESYAException {
        try {
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE e) {
            // A failed check ends construction with an unchecked exception before any stub exists,
            // while later setup failures become a checked ESYAException.
            throw new ESYARuntimeException(MESSAGES[0] + e.getMessage());
        }

        try {
            logger.debug(MESSAGES[2]);

            MSS_StatusQueryServiceLocator service = new MSS_StatusQueryServiceLocator();
            // If has endpoint
            String endpoint = aParams.getMsspStatusQueryUrl();
            // With no URL the locator keeps its built-in endpoint address.
            if(endpoint != null)
                service.setMSS_StatusPortEndpointAddress(endpoint);

            // Get stub
            stub = (MSS_StatusQueryBindingStub) service.getMSS_StatusPort();

            // If has timeoutValue
            Integer timeout = aParams.getConnectionTimeoutMs();
            // Only a positive value changes the stub timeout; zero or a negative value keeps the
            // stub default.
            if(timeout > 0)
                stub.setTimeout(timeout);
            // A failure here is already wrapped by setMSSParams and is wrapped a second time by
            // the catch below.
            setMSSParams(aParams);

            logger.debug(MESSAGES[3]);
        } catch (Exception e) {
            String msg = MESSAGES[1];
            logger.error(msg, e);
            throw new ESYAException(msg, e);
        }
    }

    @Override
    public void setMSSParams(MSSParams aParams) throws ESYAException {
        // params is stored before filling, so after a failure it holds the new values while
        // statusRequest may be only partly updated.
        params = aParams;
        try {
            fillRequest();
        } catch (Exception e) {
            logger.error(MESSAGES[4], e);
            throw new ESYAException(MESSAGES[4], e);
        }
    }

    private void fillRequest() throws URI.MalformedURIException {
        // Version strings must be decimal integers; otherwise BigInteger throws, and setMSSParams
        // wraps the exception.
        statusRequest.setMajorVersion(new BigInteger(params.get_majorVersion()));
        statusRequest.setMinorVersion(new BigInteger(params.get_minorVersion()));

        MessageAbstractTypeAP_Info apInfo = new MessageAbstractTypeAP_Info();
        // An AP ID that is not a valid URI throws MalformedURIException.
        apInfo.setAP_ID(new URI(params.get_apId()));
        apInfo.setAP_PWD(params.get_pwd());
        // The timestamp is taken when the params are set, not when the request is sent.
        apInfo.setInstant(Calendar.getInstance());
        statusRequest.setAP_Info(apInfo);

        MessageAbstractTypeMSSP_Info mssp = new MessageAbstractTypeMSSP_Info();
        MeshMemberType msspID = new MeshMemberType();
        msspID.setDNSName( params.get_dnsName());
        mssp.setMSSP_ID(msspID);
        statusRequest.setMSSP_Info(mssp);
    }

    @Override
    public void setServiceUrl(String aServiceUrl) {
        stub._setProperty(MESSAGES[5], aServiceUrl);
    }

    @Override
    public IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException {
        // An invalid NCName throws here, outside the try block, so it reaches the caller unwrapped
        // rather than as ESYAException.
        statusRequest.setMSSP_TransID(new NCName(aMsspTransId));
        statusRequest.getAP_Info().setAP_TransID(new NCName(aApTransId));

        // send status request and receive status response
        try {
            logger.debug(MESSAGES[8]);

            // Network and SOAP faults from this call are caught below and rethrown as
            // ESYAException.
            MSS_StatusRespType resp = stub.MSS_StatusQuery(statusRequest);
            logger.debug(MESSAGES[6]);

            return new TurkcellStatusResponse(resp);
        } catch (Exception e) {
            String msg = MESSAGES[7];
            logger.error(msg, e);
            throw new ESYAException(msg, e);
        }
    }
}
