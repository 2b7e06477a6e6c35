/*
 * Stand-in for Slim3, which no registry here serves: runs the controller that a path names under
 * slim3.rootPackage, and forwards where it says.
 */
package org.slim3.controller;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FrontController implements Filter {

	private String rootPackage;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		rootPackage = filterConfig.getServletContext().getInitParameter("slim3.rootPackage");
	}

	@Override
	public void doFilter(ServletRequest aReq, ServletResponse aRes, FilterChain fc)
			throws IOException, ServletException {

		HttpServletRequest request = (HttpServletRequest)aReq;
		String path = request.getRequestURI().substring(request.getContextPath().length());
		String folder = path.substring(0, path.lastIndexOf('/') + 1);
		String name = path.substring(folder.length());
		// "/member/codebank" names member.CodebankController; an empty last segment is Index.
		name = name.isEmpty() ? "Index" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Controller controller;
		try {
			controller = (Controller)Class.forName(rootPackage + ".controller"
					+ folder.replace('/', '.') + name + "Controller").getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			// No controller here (a JSP, a page of the server's own): leave it to the chain.
			fc.doFilter(aReq, aRes);
			return;
		} catch (ReflectiveOperationException e) {
			throw new ServletException(e);
		}
		controller.request = request;
		controller.response = (HttpServletResponse)aRes;
		Navigation navigation;
		try {
			navigation = controller.run();
		} catch (Exception e) {
			throw new ServletException(e);
		}
		// Null means the controller has already answered, with a redirect.
		if(navigation == null) {
			return;
		}
		String to = navigation.path.startsWith("/") ? navigation.path : folder + navigation.path;
		request.getRequestDispatcher(to).forward(aReq, aRes);
	}

	@Override
	public void destroy() {
	}
}
