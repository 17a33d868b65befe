// Stand-in for the API client of an obfuscated library copy that unnamed.ServiceContainer
// creates from the application context and configuration.
package unnamed;

import android.content.Context;

public class ApiClient2 {
    public final Context context;
    public final AppConfig2 config;

    public ApiClient2(Context context, AppConfig2 config) {
        this.context = context;
        this.config = config;
    }
}
