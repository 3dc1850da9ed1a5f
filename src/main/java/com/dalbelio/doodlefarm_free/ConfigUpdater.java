package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.utils.Utils;

import java.io.File;

/**
 * Fetches the server config and the featured image it names, and reports banner clicks. The
 * server's address is Updater's unless the "doodlefarm.server" system property names another.
 */
public class ConfigUpdater extends Updater {

	public ConfigUpdater() {
		URL_PATH = System.getProperty("doodlefarm.server", URL_PATH);
	}

	Request request(String url, NetListener listener) {
		Request r = new Request();
		r.setUrl(url);
		r.setMethod("GET");
		r.setListener(listener);
		r.start();
		return r;
	}

	/** params are added to the query, each starting with '&'. */
	public void Start(String params) {
		// While IsActive is true the call does nothing. It is dropped, not queued.
		if (!IsActive()) {
			mState = STATE_GET_XML;
			request = request(URL_PATH + "config.txt?udid=" + Utils.getUDID() + params, this);
		}
	}

	public void loadFeaturedImage(String url) {
		if (!IsActive()) {
			mState = STATE_GET_PIC;
			request = request(url, this);
		}
	}

	/** Reported for the server's statistics; the answer is not read. */
	public void ClickBanner(String bannerId) {
		// There is no listener and the request is not stored in request.
		request(URL_PATH + "click.txt?banner=" + bannerId, null);
	}

	@Override
	public void newResponse(Request.Response response, int responseStatus) {
		// Read before Reset so that the answer is handled as the kind of request it belongs to.
		int state = mState;
		Reset();
		// A failed or empty answer changes nothing on disk or in the config.
		if (responseStatus != 200 || response.responseBody == null || response.responseBody.length == 0) {
			return;
		}
		MyGame game = MyGame.getInstance();
		if (state == STATE_GET_XML) {
			new File(game.getDocPath2()).mkdirs();
			// The server config is loaded only once it has been saved, and LoadConfigSrv is given
			// the file name, not the bytes.
			if (game.saveFile(game.getDocPath2() + game.m_config.SERVER_CONFIG_FILE, response.responseBody)) {
				game.m_config.LoadConfigSrv(game.m_config.SERVER_CONFIG_FILE);
				game.m_config.CheckFeaturedImage();
			}
		} else if (state == STATE_GET_PIC) {
			game.saveFile(Config.convertWebPath(response.url), response.responseBody);
		}
	}
}
