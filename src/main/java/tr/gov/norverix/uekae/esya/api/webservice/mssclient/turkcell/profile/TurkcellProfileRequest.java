package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import com.turkcelltech.mobilesignature.validation.soap.MSS_ProfileQueryBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_ProfileQueryServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.rpc.Stub;

import org.apache.axis.types.NCName;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellProfileRequest implements IProfileRequest {

    Logger logger = LoggerFactory.getLogger(TurkcellProfileRequest.class);
    MSS_ProfileQueryBindingStub stub;
    private MSS_ProfileReqType profileRequest = new MSS_ProfileReqType();

    public TurkcellProfileRequest(MSSParams aParams) throws ESYAException {
        try {
            MSS_ProfileQueryServiceLocator service = new MSS_ProfileQueryServiceLocator();
            String endpoint = aParams.getMsspProfileQueryUrl();
            if (endpoint != null)
                service.setMSS_ProfilePortEndpointAddress(endpoint);
            stub = (MSS_ProfileQueryBindingStub) service.getMSS_ProfilePort();
            Integer timeout = aParams.getConnectionTimeoutMs();
            if (timeout > 0)
                stub.setTimeout(timeout);
            setMSSParams(aParams);
        } catch (Exception e) {
            logger.error("Profile query client failed", e);
            throw new ESYAException("Profile query client failed", e);
        }
    }

    @Override
    public void setMSSParams(MSSParams aParams) throws ESYAException {
        try {
            profileRequest.setMajorVersion(new BigInteger(aParams.get_majorVersion()));
            profileRequest.setMinorVersion(new BigInteger(aParams.get_minorVersion()));
            profileRequest.setAP_Info(new MessageAbstractTypeAP_Info(new URI(aParams.get_apId()), null, aParams.get_pwd(), Calendar.getInstance()));
            profileRequest.setMSSP_Info(new MessageAbstractTypeMSSP_Info(new MeshMemberType(aParams.get_dnsName())));
        } catch (Exception e) {
            logger.error("Profile query request failed", e);
            throw new ESYAException("Profile query request failed", e);
        }
    }

    @Override
    public void setServiceUrl(String aServiceUrl) {
        stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, aServiceUrl);
    }

    @Override
    public IProfileResponse sendRequest(String aTransId, String aMSISDN) throws ESYAException {
        profileRequest.getAP_Info().setAP_TransID(new NCName(aTransId));
        profileRequest.setMobileUser(new MobileUserType(aMSISDN));
        try {
            return new TurkcellProfileResponse(stub.MSS_ProfileQuery(profileRequest));
        } catch (Exception e) {
            logger.error("Profile query failed", e);
            throw new ESYAException("Profile query failed", e);
        }
    }
}
