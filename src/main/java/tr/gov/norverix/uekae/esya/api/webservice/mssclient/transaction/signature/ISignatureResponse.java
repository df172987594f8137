package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

public interface ISignatureResponse {

    int getStatusCode();

    byte[] getSignature();

    String getMSSPTransID();
}
