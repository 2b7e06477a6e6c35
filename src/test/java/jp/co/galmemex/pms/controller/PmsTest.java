/*
 * Drives each page through FrontController with the root package from web.xml, and fakes the
 * sign-in state with the local App Engine Users service. Each test calls signIn before any
 * request, since only signIn sets the helper up; tearDown then clears it. Tests check the
 * forwarded JSP, the sign-in redirect or the user kept in the session.
 */
package jp.co.galmemex.pms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.appengine.api.users.User;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;
import com.google.appengine.tools.development.testing.LocalUserServiceTestConfig;

import jp.co.galmemex.pms.controller.filter.LoginFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.slim3.controller.FrontController;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Each page through FrontController as web.xml sets it up, and the member area's LoginFilter.
 */
public class PmsTest {
	private static final String EMAIL = "pm@example.com";

	/**
	 * Nothing calls setUp on this helper except signIn, so a test that skips signIn has no Users
	 * service behind it.
	 */
	private final LocalServiceTestHelper helper = new LocalServiceTestHelper(new LocalUserServiceTestConfig());
	private final MockServletContext context = new MockServletContext();
	private final FrontController front = new FrontController();
	private final MockHttpServletResponse response = new MockHttpServletResponse();
	private final MockFilterChain chain = new MockFilterChain();
	private MockHttpServletRequest request;

	@Before
	public void setUp() throws Exception {
		// With this root, "/member/codebank" resolves to
		// jp.co.galmemex.pms.controller.member.CodebankController.
		context.addInitParameter("slim3.rootPackage", "jp.co.galmemex.pms");
		front.init(new MockFilterConfig(context));
	}

	@After
	public void tearDown() {
		helper.tearDown();
	}

	private void signIn(boolean signedIn) {
		helper.setEnvIsLoggedIn(signedIn).setEnvEmail(EMAIL).setEnvAuthDomain("example.com").setUp();
	}

	/**
	 * Returns null when the controller answered with a redirect, because FrontController then
	 * skips the forward; the request is kept for sessionEmail.
	 */
	private String get(String uri) throws Exception {
		request = new MockHttpServletRequest(context, "GET", uri);
		front.doFilter(request, response, chain);
		return response.getForwardedUrl();
	}

	/**
	 * Fails with a NullPointerException when no "User" attribute was stored.
	 */
	private String sessionEmail() {
		return ((User)request.getSession().getAttribute("User")).getEmail();
	}

	@Test
	public void topPageForwardsToIndexJsp() throws Exception {
		signIn(false);
		assertEquals("/index.jsp", get("/"));
	}

	@Test
	public void loginSignedOutRedirectsBackToLogin() throws Exception {
		signIn(false);
		assertNull(get("/login"));
		// The local Users service builds the sign-in URL with the page URL-encoded as the continue
		// target: "/login" becomes "%2Flogin".
		assertEquals("/_ah/login?continue=%2Flogin", response.getRedirectedUrl());
	}

	@Test
	public void loginSignedInStoresUserAndForwardsToMemberTop() throws Exception {
		signIn(true);
		assertEquals("/member/", get("/login"));
		assertEquals(EMAIL, sessionEmail());
	}

	@Test
	public void memberTopForwardsToTopJsp() throws Exception {
		signIn(true);
		assertEquals("/member/top.jsp", get("/member/"));
	}

	@Test
	public void memberPagesForwardToTheirJsps() throws Exception {
		signIn(true);
		// FrontController capitalizes only the first letter, so "projectedit" needs
		// member.ProjecteditController.
		for(String page : new String[] {"codebank", "designbank", "knowledgebank", "projectedit", "projectinsert"}) {
			assertEquals("/member/" + page + ".jsp", get("/member/" + page));
		}
	}

	@Test
	public void loginFilterSignedOutRedirectsAndStopsTheChain() throws Exception {
		signIn(false);
		new LoginFilter().doFilter(new MockHttpServletRequest("GET", "/member/codebank"), response, chain);
		assertEquals("/_ah/login?continue=%2Fmember%2Fcodebank", response.getRedirectedUrl());
		// A null request shows the chain was never called.
		assertNull(chain.getRequest());
	}

	@Test
	public void loginFilterSignedInStoresUserAndRunsTheChain() throws Exception {
		signIn(true);
		request = new MockHttpServletRequest("GET", "/member/codebank");
		new LoginFilter().doFilter(request, response, chain);
		assertEquals(EMAIL, sessionEmail());
		// Same instance proves the filter passes the request on unwrapped.
		assertSame(request, chain.getRequest());
	}
}
