/*
 * Tests AlipayClientImpl against a local HttpServer answering on the gateway path. A fresh RSA key
 * pair is made, and the client gets the private key as Base64 of its encoded PKCS#8 form. The
 * handler records the query string and body of the request and answers with a fixed token reply.
 * The test checks the parsed response, then merges query and body into one sorted map, rebuilds
 * the signed content and verifies the sign with the public key.
 */
package com.brarevio.lottery.uitl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * AlipayClientImpl's request building and RSA signing, against a gateway on 127.0.0.1 (no call leaves this machine;
 * the real Alipay gateway and its keys can't be had): a plain JUnit test.
 */
public class AlipayClientImplTest {

	/**
	 * Splits a form-encoded string into the map; URLDecoder also turns '+' into a space. A pair
	 * without '=' or with an empty key is dropped, and a later duplicate key overwrites an earlier
	 * one, so a name sent in both query and body keeps the body's value.
	 */
	private static void parse(String form, Map<String, String> into) throws Exception {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	@Test
	public void signsTheTokenRequestAndReadsTheGatewaysAnswer() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		// The handler runs on the server's own thread and stores what it saw here; the test reads
		// the array after execute has returned.
		final String[] seen = new String[2];
		// Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
		// to build the client's URL.
		HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		gateway.createContext("/gateway.do", exchange -> {
			seen[0] = exchange.getRequestURI().getRawQuery();
			seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] reply = "{\"alipay_system_oauth_token_response\":{\"access_token\":\"T1\",\"alipay_user_id\":\"2088\"},\"sign\":\"s\"}"
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		gateway.start();
		try {
			AlipayClientImpl client = new AlipayClientImpl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/gateway.do",
					"APP1", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
			AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
			request.setGrantType("authorization_code");
			request.setCode("AUTH1");
			AlipaySystemOauthTokenResponse response = client.execute(request);
			assertEquals("T1", response.getAccessToken());
			assertEquals("2088", response.getAlipayUserId());

			// The TreeMap sorts parameters by key, which is the order the signed content is
			// rebuilt in below.
			Map<String, String> sent = new TreeMap<String, String>();
			parse(seen[0], sent);
			parse(seen[1], sent);
			assertEquals("alipay.system.oauth.token", sent.get("method"));
			assertEquals("APP1", sent.get("app_id"));
			assertEquals("RSA", sent.get("sign_type"));
			assertEquals("AUTH1", sent.get("code"));
			// The sign is taken out before the content is built, since it cannot cover itself, and
			// parameters with empty values are left out.
			String sign = sent.remove("sign");
			StringBuilder content = new StringBuilder();
			for (Map.Entry<String, String> e : sent.entrySet()) {
				if (!e.getValue().isEmpty()) {
					content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
				}
			}
			// A single parameter that differs in value, order or encoding from what the client
			// signed makes verify return false.
			Signature verifier = Signature.getInstance("SHA1WithRSA");
			verifier.initVerify(keys.getPublic());
			verifier.update(content.toString().getBytes(StandardCharsets.UTF_8));
			assertTrue("the sign covers every parameter sent", verifier.verify(Base64.getDecoder().decode(sign)));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			gateway.stop(0);
		}
	}
}
