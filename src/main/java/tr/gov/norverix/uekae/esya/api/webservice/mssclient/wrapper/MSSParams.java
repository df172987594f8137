package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

public class MSSParams {

    private final String apId, pwd, dnsName;
    private String msspSignatureQueryUrl, msspStatusQueryUrl, msspProfileQueryUrl;

    public MSSParams(String aApId, String aPwd, String aDnsName) {
        apId = aApId;
        pwd = aPwd;
        dnsName = aDnsName;
    }

    public String get_apId() { return apId; }
    public String get_pwd() { return pwd; }
    public String get_dnsName() { return dnsName; }
    public String get_majorVersion() { return "1"; }
    public String get_minorVersion() { return "1"; }
    public String getMsspSignatureQueryUrl() { return msspSignatureQueryUrl; }
    public void setMsspSignatureQueryUrl(String aUrl) { msspSignatureQueryUrl = aUrl; }
    public String getMsspStatusQueryUrl() { return msspStatusQueryUrl; }
    public void setMsspStatusQueryUrl(String aUrl) { msspStatusQueryUrl = aUrl; }
    public String getMsspProfileQueryUrl() { return msspProfileQueryUrl; }
    public void setMsspProfileQueryUrl(String aUrl) { msspProfileQueryUrl = aUrl; }
    // 0 keeps Axis's own
    public Integer getConnectionTimeoutMs() { return 0; }
    // seconds
    public int getMsspRequestTimeout() { return 120; }
}
