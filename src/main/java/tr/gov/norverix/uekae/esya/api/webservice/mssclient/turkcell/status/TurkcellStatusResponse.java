package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;

public class TurkcellStatusResponse implements IStatusResponse {

    private final MSS_StatusRespType response;

    public TurkcellStatusResponse(MSS_StatusRespType aResponse) {
        response = aResponse;
    }

    public int getStatusCode() {
        return response.getStatus().getStatusCode().getValue().intValue();
    }

    public byte[] getSignature() {
        return response.getMSS_Signature() == null ? null : response.getMSS_Signature().getBase64Signature();
    }
}
