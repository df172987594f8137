package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.PositiveInteger;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.DataType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessagingModeType;
import org.etsi.uri.TS102204.v1_1_2.MobileUserType;
import org.etsi.uri.TS102204.v1_1_2.MssURIType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public class TurkcellSignatureRequest implements ISignatureRequest {

    Logger logger = LoggerFactory.getLogger(TurkcellSignatureRequest.class);
    private MSSParams params;

    MSS_SignatureBindingStub binding;
    private MSS_SignatureReqType request;

    public TurkcellSignatureRequest(MSSParams aParams) throws ESYAException {
        request = new MSS_SignatureReqType();

        try
        {
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        }
        catch (LE e)
        {
            throw new ESYARuntimeException(messages[6] + e.getMessage());
        }

        try {
            logger.debug(messages[4]);
            MSS_SignatureServiceLocator locator = new MSS_SignatureServiceLocator();

            String url = aParams.getMsspSignatureQueryUrl();
            if (url != null)
                locator.setMSS_SignatureEndpointAddress(url);

            binding = (MSS_SignatureBindingStub) locator.getMSS_Signature();

            Integer connTimeout = aParams.getConnectionTimeoutMs();
            if (connTimeout > 0) {
                binding.setTimeout(connTimeout);
            }

            logger.debug(messages[3]);
            setMSSParams(aParams);
        } catch (Exception e) {
            String errMessage = messages[5];
            logger.error(errMessage, e);
            throw new ESYAException(errMessage, e);
        }
    }

    public void setMSSParams(MSSParams aParams) throws ESYAException {
        logger.debug(messages[0]);
        this.params = aParams;
        try {
            fillRequestHeader();
        } catch (Exception e) {
            String errMessage = messages[1];
            logger.error(errMessage,e);
            throw new ESYAException(errMessage, e);
        }
        logger.debug(messages[2]);
    }

    private void fillRequestHeader() throws URI.MalformedURIException {
        request.setMajorVersion(new BigInteger(params.get_majorVersion()));
        request.setMinorVersion(new BigInteger(params.get_minorVersion()));

        MessageAbstractTypeAP_Info ap_info = new MessageAbstractTypeAP_Info();
        ap_info.setAP_ID(new URI(params.get_apId()));
        ap_info.setAP_PWD(params.get_pwd());
        ap_info.setInstant(Calendar.getInstance());
        request.setAP_Info(ap_info);

        MessageAbstractTypeMSSP_Info mssp_info  = new MessageAbstractTypeMSSP_Info();
        MeshMemberType mesh_member_type = new MeshMemberType();
        mesh_member_type.setDNSName(params.get_dnsName());

        mssp_info.setMSSP_ID(mesh_member_type);
        request.setMSSP_Info(mssp_info);

        request.setDataToBeSigned(new DataType());

        request.setDataToBeDisplayed(new DataType());
        request.setMessagingMode(MessagingModeType.synch);

        request.setTimeOut(new PositiveInteger(String.valueOf(params.getMsspRequestTimeout())));
    }


    public void setServiceUrl(String aServiceUrl) {
        binding._setProperty(messages[10], aServiceUrl);
    }

    @Override
    public ISignatureResponse sendRequest(String aTransId, String aMSISDN, ISignable aSignable) throws ESYAException {
        logger.debug(messages[7]);
        try {
            fillSignableData(aTransId, aMSISDN, aSignable);
            MSS_SignatureRespType res = binding.MSS_Signature(request);
            logger.debug(messages[8]);
            return new TurkcellSignatureResponse(res);
        } catch (Exception e) {
            String errMessage = messages[9];
            logger.error(errMessage,e);
            throw new ESYAException(errMessage , e);
        }
    }

    private void fillSignableData(String aTransId, String aMSISDN, ISignable aSignable) throws URI.MalformedURIException {
        request.getAP_Info().setAP_TransID(new NCName(aTransId));
        MobileUserType mobile_user_type = new MobileUserType();
        request.setMobileUser(mobile_user_type);
        request.getMobileUser().setMSISDN(aMSISDN);
        request.getDataToBeSigned().set_value(aSignable.getValueToBeSigned());
        request.getDataToBeSigned().setEncoding(aSignable.getEncoding());
        request.getDataToBeSigned().setMimeType(aSignable.getMimeType());
        request.getDataToBeDisplayed().set_value(aSignable.getValueToBeDisplayed());
        request.getDataToBeDisplayed().setMimeType(messages[13]);
        request.getDataToBeDisplayed().setEncoding(messages[14]);

        MssURIType mss_format = new MssURIType();
        mss_format.setMssURI(new URI(aSignable.getSignatureType().getSignatureUrl()));
        request.setMSS_Format(mss_format);

        if (aSignable.getHashURI() != null)
        {
            MssURIType signature_profile = new MssURIType();
            signature_profile.setMssURI(new URI(aSignable.getHashURI()));
            request.setSignatureProfile(signature_profile);
        }
    }

    private static final String[] messages;

    // Messages are stored XOR-encoded and decoded at class load.
    static {
        String[] encodedMessages = {
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""
        };

        messages = new String[encodedMessages.length];
        for (int i = 0; i < encodedMessages.length; i++) {
            messages[i] = decodeMessage(encodedMessages[i]);
        }
    }

    private static String decodeMessage(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
