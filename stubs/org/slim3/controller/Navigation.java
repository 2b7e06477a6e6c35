/*
 * Stand-in for Slim3, which no registry here serves: where a controller forwards to.
 */
package org.slim3.controller;

public class Navigation {

	final String path;

	Navigation(String path) {
		this.path = path;
	}
}
