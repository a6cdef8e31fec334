/*
 * Wraps a list of running app services so it can be passed on as one object.
 */
package unnamed;

import com.fensaro.speedtest.wifianalytics.model.RunningAppServices;

import java.util.List;

public class AppServicesHolder {
    List<RunningAppServices> services;

    public AppServicesHolder(List<RunningAppServices> services) {
        this.services = services;
    }

    public List<RunningAppServices> getServices() {
        return services;
    }
}
