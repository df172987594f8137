package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile;

public interface IProfileResponse {

    int getStatusCode();

    String[] getSignatureProfiles();
}
