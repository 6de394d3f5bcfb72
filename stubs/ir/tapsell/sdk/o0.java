// Stand-in for the ad SDK's network callback: error, failure and success.
package ir.tapsell.sdk;

import retrofit2.Call;

public interface o0<T, E> {
    void a(Call<T> call, E error);

    void a(Call<T> call, Throwable t);

    void b(Call<T> call, T response);
}
