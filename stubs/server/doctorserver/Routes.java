// Stand-in for the app's REST server: one area's endpoints, listed in DoctorServer.ROUTES.
package doctorserver;

public interface Routes {
    void addTo(Router router);
}
