/*
 * Shows the project edit page, forwarding every request straight to projectedit.jsp with no
 * processing.
 */
package jp.co.galmemex.pms.controller.member;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class ProjecteditController extends Controller {

	@Override
	public Navigation run() throws Exception {
		return forward("projectedit.jsp");
	}
}
