// Stand-in for the operator's MSSP (ETSI TS 102 204), a server that commands phones: it answers from the requests.
package mssp;

import com.sun.net.httpserver.*;
import java.net.*;
import java.security.*;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

public class MSSPStandIn {

    static final String MSS = "http://uri.etsi.org/TS102204/v1.1.2#";
    public static final String SHA256_PROFILE = "http://www.w3.org/2001/04/xmlenc#sha256";
    // ETSI TS 102 204 status codes
    public static final int REQUEST_OK = 100, WRONG_PARAM = 101, UNKNOWN_CLIENT = 105, SIGNATURE = 500;

    private final HttpServer server = HttpServer.create();
    private final KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    public final PublicKey publicKey = keys.getPublic();
    public final String url;
    private final List<String> msisdns;
    private final Map<String, byte[]> signatures = new Hashtable<>();

    public MSSPStandIn(int aPort, String... aMsisdns) throws Exception {
        msisdns = Arrays.asList(aMsisdns);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new MSSPStandIn(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length)).url);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange aExchange) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = (Element) factory.newDocumentBuilder().parse(aExchange.getRequestBody()).getElementsByTagNameNS(MSS, "*").item(0);
            String name = request.getLocalName().replace("Req", "Resp"), attributes = "", content = "";
            byte[] signature = signatures.get(request.getAttribute("MSSP_TransID"));
            int status = signature != null ? SIGNATURE : WRONG_PARAM;
            if (name.equals("MSS_SignatureResp")) {
                // signs the data as its Encoding decodes
                Element data = first(request, "DataToBeSigned");
                Signature signer = Signature.getInstance("SHA256withRSA");
                signer.initSign(keys.getPrivate());
                signer.update("base64".equalsIgnoreCase(data.getAttribute("Encoding"))
                        ? Base64.getMimeDecoder().decode(data.getTextContent()) : data.getTextContent().getBytes("UTF-8"));
                String transId = "MSSP" + System.nanoTime();
                signatures.put(transId, signature = signer.sign());
                status = SIGNATURE;
                attributes = " MSSP_TransID='" + transId + "'";
                content = "<m:AP_Info AP_TransID='" + first(request, "AP_Info").getAttribute("AP_TransID") + "'/><m:MobileUser><m:MSISDN>" + first(request, "MSISDN").getTextContent() + "</m:MSISDN></m:MobileUser>";
            } else if (name.equals("MSS_ProfileResp")) {
                status = msisdns.contains(first(request, "MSISDN").getTextContent()) ? REQUEST_OK : UNKNOWN_CLIENT;
                if (status == REQUEST_OK)
                    content = "<m:SignatureProfile><m:MssURI>" + SHA256_PROFILE + "</m:MssURI></m:SignatureProfile>";
            }
            if (signature != null)
                content += "<m:MSS_Signature><m:Base64Signature>" + Base64.getEncoder().encodeToString(signature) + "</m:Base64Signature></m:MSS_Signature>";
            byte[] answer = ("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><s:Body><m:" + name + " xmlns:m='" + MSS + "'" + attributes + ">" + content
                    + "<m:Status><m:StatusCode Value='" + status + "'/></m:Status></m:" + name + "></s:Body></s:Envelope>").getBytes("UTF-8");
            aExchange.sendResponseHeaders(200, answer.length);
            aExchange.getResponseBody().write(answer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            aExchange.close();
        }
    }

    private static Element first(Element aParent, String aName) {
        return (Element) aParent.getElementsByTagNameNS(MSS, aName).item(0);
    }
}
