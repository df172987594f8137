package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public interface IStatusRequest {

    void setMSSParams(MSSParams aParams) throws ESYAException;

    void setServiceUrl(String aServiceUrl);

    IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException;
}
