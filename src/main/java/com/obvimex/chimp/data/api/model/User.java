/*
 * User profile record. getAge parses birthDate with DateUtil and returns the years since that
 * date. equals and hashCode compare seven fields in a null-safe way and leave out avatarUrl.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.DateUtil;

import java.util.Date;

public class User {
    public String email;
    public String username;
    public String avatarUrl;
    public String firstName;
    public String lastName;
    public String gender;
    public String birthDate;
    public Date createdAt;

    // helpers
    public int getAge() {
        // birthDate is stored as a string, so the age depends on DateUtil.parse accepting its
        // format.
        Date birthday = DateUtil.parse(birthDate);
        return DateUtil.yearsSinceDate(birthday);
    }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // avatarUrl is not compared, so two users that differ only in avatar are equal.
    if (!(o instanceof User)) return false;

    User user = (User) o;

    if (birthDate != null ? !birthDate.equals(user.birthDate) : user.birthDate != null)
      return false;
    if (createdAt != null ? !createdAt.equals(user.createdAt) : user.createdAt != null)
      return false;
    if (email != null ? !email.equals(user.email) : user.email != null) return false;
    if (firstName != null ? !firstName.equals(user.firstName) : user.firstName != null)
      return false;
    if (gender != null ? !gender.equals(user.gender) : user.gender != null) return false;
    if (lastName != null ? !lastName.equals(user.lastName) : user.lastName != null) return false;
    return !(username != null ? !username.equals(user.username) : user.username != null);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields as equals, so equal users hash alike; nulls count as 0 and each
    // step multiplies by 31.
    int result = createdAt != null ? createdAt.hashCode() : 0;
    result = 31 * result + (birthDate != null ? birthDate.hashCode() : 0);
    result = 31 * result + (email != null ? email.hashCode() : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (gender != null ? gender.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    return result;
  }
}
