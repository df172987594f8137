package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;

public class TurkcellSignatureResponse implements ISignatureResponse {

    private final MSS_SignatureRespType response;

    public TurkcellSignatureResponse(MSS_SignatureRespType aResponse) {
        response = aResponse;
    }

    public int getStatusCode() {
        return response.getStatus().getStatusCode().getValue().intValue();
    }

    public byte[] getSignature() {
        return response.getMSS_Signature() == null ? null : response.getMSS_Signature().getBase64Signature();
    }

    public String getMSSPTransID() {
        return response.getMSSP_TransID().toString();
    }
}
