package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import org.etsi.uri.TS102204.v1_1_2.MSS_ProfileRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;

public class TurkcellProfileResponse implements IProfileResponse {

    private final MSS_ProfileRespType response;

    public TurkcellProfileResponse(MSS_ProfileRespType aResponse) {
        response = aResponse;
    }

    public int getStatusCode() {
        return response.getStatus().getStatusCode().getValue().intValue();
    }

    public String[] getSignatureProfiles() {
        int count = response.getSignatureProfile() == null ? 0 : response.getSignatureProfile().length;
        String[] profiles = new String[count];
        for (int i = 0; i < count; i++)
            profiles[i] = response.getSignatureProfile(i).getMssURI().toString();
        return profiles;
    }
}
