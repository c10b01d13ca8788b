package pe.garrerix.fallingrocks.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the promo-code server. status is "COMPLETED" when the code was redeemed; then
 * numero_monedas holds the coins to add (a JSON string or number), otherwise message says why.
 */
public class ResponsePromoCode {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * A String field lets Gson read either a JSON string or a number; it must be parsed before use
     * and is null when absent.
     */
    @Expose
    @SerializedName("numero_monedas")
    private String numeroMonedas;
    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getNumeroMonedas() {
        return numeroMonedas;
    }

    public String getMessage() {
        return message;
    }
}
