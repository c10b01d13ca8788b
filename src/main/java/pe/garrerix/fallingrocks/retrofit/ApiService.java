/*
 * Declares a single Retrofit POST that sends a promo-code request as a JSON body with a fixed
 * header and returns a ResponsePromoCode call.
 */
package pe.garrerix.fallingrocks.retrofit;

import pe.garrerix.fallingrocks.retrofit.request.RequestPromoCode;
import pe.garrerix.fallingrocks.retrofit.response.ResponsePromoCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @Headers({"x-api-key:YOUR_API_KEY"})
    @POST("consumocodigopromocional.php")
    Call<ResponsePromoCode> conjearCodigo(@Body RequestPromoCode action);
}
