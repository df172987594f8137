package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

public interface ISignable {

    String getValueToBeSigned();

    String getValueToBeDisplayed();

    String getEncoding();

    String getMimeType();

    String getHashURI();

    SignatureType getSignatureType();
}
