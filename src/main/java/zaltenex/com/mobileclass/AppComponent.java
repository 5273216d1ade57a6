/*
 * Root singleton graph: it builds the user, server and course APIs from AppModule and
 * UserApiModule, and Edu24App hands them to DataApiFactory at startup.
 */
package zaltenex.com.mobileclass;

import com.velrono.data.UserApiModule;
import com.velrono.data.server.ICourseApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.IUserApi;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, UserApiModule.class})
public interface AppComponent {
    IUserApi userApi();

    IServerApi serverApi();

    ICourseApi courseApi();
}
