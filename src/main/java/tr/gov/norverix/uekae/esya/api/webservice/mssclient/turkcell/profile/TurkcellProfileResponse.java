package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import org.etsi.uri.TS102204.v1_1_2.*;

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
        MssURIType[] uris = response.getSignatureProfile();
        String[] profiles = new String[uris == null ? 0 : uris.length];
        for (int i = 0; i < profiles.length; i++)
            profiles[i] = uris[i].getMssURI().toString();
        return profiles;
    }
}
