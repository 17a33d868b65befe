/*
 * Loads an XML resource that lists view controllers and keeps one view model per className
 * attribute. Keys are stored in lower case, so lookups ignore case. Each model also receives its
 * cacheBean attribute, or an empty string when there is none.
 */
package unnamed;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.DxlViewModel;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ViewControllerCache {
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	public static ViewControllerCache instance;
	public HashMap<String, DxlViewModel> models;
	public ViewControllerCache() {
		loadFromStream(BaseApplication.getContext().getResources()
				.openRawResource(R.raw.viewcontrollerinfo));
	}

	public static ViewControllerCache getInstance() {
		if (null == instance) {
			instance = new ViewControllerCache();
		}

		return instance;
	}

	public DxlViewModel getModel(String className) {
		// Returns null for a class with no entry.
		return models.get(className.toLowerCase());
	}

	public void loadFromStream(InputStream is) {
		models = new HashMap<String, DxlViewModel>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder documentBuilder = factory.newDocumentBuilder();
			Document document = documentBuilder.parse(is);
			Element oRoot = document.getDocumentElement();
			// Matches viewcontroller elements at any depth under the root.
			NodeList oRequests = oRoot.getElementsByTagName("viewcontroller");
			for (int i = 0; i < oRequests.getLength(); i++) {
				Node oRequest = oRequests.item(i);
				NamedNodeMap attributes = oRequest.getAttributes();

				Node attr = attributes.getNamedItem("className");
				// Elements without className are skipped, and a repeated name replaces the earlier
				// model.
				if (null != attr) {
					String className = attr.getNodeValue();

					DxlViewModel model = new DxlViewModel(className);
					models.put(className.toLowerCase(), model);

					Node cacheBean = attributes.getNamedItem("cacheBean");
					if (null != cacheBean) {
						model.setCacheBeanName(cacheBean.getNodeValue());
					} else {
						model.setCacheBeanName("");
					}
				}
			}
		} catch (Exception e) {
			// A parse failure is only printed, leaving whatever models were added before it.
			e.printStackTrace();
		}
	}
}
