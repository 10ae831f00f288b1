/*
 * Stand-in for the policy server PrivacyActivity asks (not rebuilt): answers POST
 * api/getPolicyInfo on this machine's loopback. The form field umengid picks the page from the
 * data file (umengid=pageUrl lines): {"code":200,"obj":{"pageUrl":...}}, or code 404 for an
 * unknown umengid. Started by the tests, and for runs with
 * java -cp target/classes policy.server.PolicyServer [port] [data file] (AppConfig: 8765).
 */
package policy.server;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class PolicyServer {
    public static final String DATA = "stubs/policy/server/policies.properties";

    private final HttpServer server;

    private PolicyServer(HttpServer server) {
        this.server = server;
    }

    /** Port 0 takes a free one. */
    public static PolicyServer start(int port, Properties pages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", exchange -> {
            String umengid = null;
            try (InputStream in = exchange.getRequestBody()) {
                for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2 && kv[0].equals("umengid")) {
                        umengid = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                    }
                }
            }
            String pageUrl = umengid == null ? null : pages.getProperty(umengid);
            String json = pageUrl == null
                    ? "{\"code\":404,\"msg\":\"no policy for " + umengid + "\",\"obj\":null}"
                    : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + pageUrl + "\"}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new PolicyServer(server);
    }

    public static Properties load(String path) throws IOException {
        Properties pages = new Properties();
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            pages.load(reader);
        }
        return pages;
    }

    /** The base URL for AppConfig.policyBaseUrl, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PolicyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                load(args.length > 1 ? args[1] : DATA));
        System.out.println("policy server at " + server.url());
    }
}
