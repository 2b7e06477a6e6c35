/*
 * Stand-in for Slim3, which no registry here serves: the base of every controller.
 */
package org.slim3.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class Controller {

	protected HttpServletRequest request;

	protected HttpServletResponse response;

	public abstract Navigation run() throws Exception;

	protected Navigation forward(String path) {
		return new Navigation(path);
	}
}
