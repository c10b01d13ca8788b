/*
 * Request body for the promo-code POST: Gson writes the code as codigo_promocional and the nested
 * OtrosDatos as otros_datos, and both fields stay null until their setters run.
 */
package pe.garrerix.fallingrocks.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPromoCode {

    @Expose
    @SerializedName("codigo_promocional")
    private String codigoPromocional;
    @SerializedName("otros_datos")
    @Expose
    private OtrosDatos otrosDatos;


    public String getCodigoPromocional() {
        return codigoPromocional;
    }

    public void setCodigoPromocional(String codigoPromocional) {
        this.codigoPromocional = codigoPromocional;
    }

    public OtrosDatos getOtrosDatos() {
        return otrosDatos;
    }

    public void setOtrosDatos(OtrosDatos otrosDatos) {
        this.otrosDatos = otrosDatos;
    }

}
